/*
 * Default factory: play mode builds a PlayMode from the directory, class and method, and record
 * mode builds a RecordMode that prints its messages to standard output.
 */
package jp.quadevex.jlogtest;

import java.io.IOException;

import nu.xom.ParsingException;

public class OperationFactory implements IOperationFactory {
    public IOperationMode createPlayMode(String pathToDir, Class<?> clazz, 
                                         String method) throws ParsingException, IOException {
        return new PlayMode(pathToDir, clazz, method);
    }

    public IOperationMode createRecordMode(String pathToDir, Class<?> clazz, String method) {
        return new RecordMode(pathToDir, clazz, method, new StandardMessageOutputter()); 
    }
}
