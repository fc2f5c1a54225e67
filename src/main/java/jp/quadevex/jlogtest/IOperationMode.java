/*
 * A mode that registers target sequences and can be started and stopped, possibly failing on parse
 * or I/O.
 */
package jp.quadevex.jlogtest;

import java.io.IOException;

import nu.xom.ParsingException;

public interface IOperationMode {
    public void start() throws ParsingException, IOException;
    public void stop() throws IOException;
    public void addTarget(TargetSequence tSeq);
}
