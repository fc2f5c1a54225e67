/*
 * Hands out named Loggers whose PipeLoggers wrap each message in a LogInfo and pass it to one
 * static sink; setLogger must precede logging, since reset sets the sink to null.
 */
package jp.quadevex.jlogtest;

public class LoggerFactory {
    private static ILoggable logger_ = null;

    private LoggerFactory() {
    }

    static void setLogger(ILoggable logger) {
        logger_ = logger;
    }

    static void reset() {
        logger_ = null;
    }

    public static Logger getLogger(String name) {
        return new Logger(name, new PipeLogger());
    }

    public static class PipeLogger {
        public void addLog(String log, String name) {
            logger_.addLog(new LogInfo(log, name));
        }
    }
}
