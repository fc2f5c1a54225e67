/*
 * Holds one process-wide operation factory that callers read and may replace; the static
 * initializer and reset both install a fresh OperationFactory.
 */
package jp.quadevex.jlogtest;

public class DIContainer {
    private static IOperationFactory operationFactory;

    static {
        reset();
    }

    private DIContainer() {
    }

    public static void setOperationMode(IOperationFactory factory) {
        DIContainer.operationFactory = factory;
    }

    public static IOperationFactory getOperationFactory() {
        return DIContainer.operationFactory;
    }

    public static void reset() {
        operationFactory = new OperationFactory();
    }
}
