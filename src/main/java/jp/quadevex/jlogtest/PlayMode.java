package jp.quadevex.jlogtest;

import java.io.IOException;

import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.ParsingException;

/**
 * Plays a run against the file that RecordMode wrote for the same class and method, checking
 * each entry of both sources between start and stop.
 */
public class PlayMode implements IOperationMode {
    private final VerifierContainer container;

    public PlayMode(String pathToDir, Class<?> clazz, String method)
    throws ParsingException, IOException {
        // A missing file fails here with an IOException, and a malformed one with a
        // ParsingException.
        Document document = new Builder().build(RecordMode.getFile(pathToDir, clazz, method));
        this.container = new VerifierContainer(new LogTestCase(document.getRootElement()).getLogs());
    }

    public void addTarget(TargetSequence tSeq) {
        this.container.addSequence(tSeq);
    }

    public void start() {
        // Sequence names are checked before any logger is hooked, so a mismatch fails at start
        // with nothing left attached.
        this.container.verifySequence();
        JclReceiver.setLogger(this.container);
        LoggerFactory.setLogger(this.container);
    }

    public void stop() {
        // Both sources are detached before finish, which can throw for missing entries.
        JclReceiver.setLogger(null);
        LoggerFactory.reset();
        this.container.finish();
    }
}
