package jp.quadevex.jlogtest;

/**
 * Thrown when a played entry differs from the recorded one. A null expected means an extra entry,
 * a null actual a missing one.
 */
public class LogVerificationException extends RuntimeException {
    private static final long serialVersionUID = -3520118842251903652L;

    public LogVerificationException(ILog expected, ILog actual) {
        // A missing entry, for example, reads "expected [first] two but was no entry".
        super("expected " + (expected == null ? "no entry" : expected.asOutputString())
              + " but was " + (actual == null ? "no entry" : actual.asOutputString()));
    }
}
