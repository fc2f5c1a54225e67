/*
 * Checks incoming logs against an expected list in order. Each addLog compares the next expected
 * entry using equals, and finish confirms none are left. The first mismatch, surplus entry or
 * shortage throws LogVerificationException.
 */
package jp.quadevex.jlogtest;

public class Verifier implements ILoggable {
    private final ILog[] expectedList;
    private int count;

    public Verifier(ILog[] expectedList) {
        this.expectedList = expectedList;
        count = 0;
    }

    public void addLog(ILog actual) {
        assert(invariant());
        // A log that arrives after all expected entries are matched is reported with a null
        // expected value.
        if (this.expectedList.length == count) throwVerificationException(null, actual);

        ILog expected = expectedList[count++];
        if (! expected.equals(actual)) throwVerificationException(expected, actual);
    }

    public void finish() {
        assert(invariant());
        // Example: three expected and two received leaves count at 2, so expectedList[2] is
        // reported as missing.
        if (count != this.expectedList.length) 
            throwVerificationException(this.expectedList[count], null);
    }

    private boolean invariant() {
        return 0 <= count && count <= this.expectedList.length;
    }

    private static void throwVerificationException(ILog expected, ILog actual) {
        throw new LogVerificationException(expected, actual);
    }

    public static class FilterableVerifier extends Verifier {
        private final TargetSequence filter;

        public FilterableVerifier(ILog[] expectedList, TargetSequence filter) {
            super(expectedList);
            this.filter = filter;
        }

        @Override
        public void addLog(ILog log) {
            if (filter.contains(log))
                super.addLog(log);
        }
    }
}
