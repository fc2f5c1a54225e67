/*
 * Builds play or record operation modes for a directory, class and method; building play mode may
 * throw parse or I/O errors.
 */
package jp.quadevex.jlogtest;

import java.io.IOException;

import nu.xom.ParsingException;

public interface IOperationFactory {
    public IOperationMode createPlayMode(String pathToDir, Class<?> clazz, String method) 
    throws ParsingException, IOException;
    public IOperationMode createRecordMode(String pathToDir, Class<?> clazz, String method);
}
