/*
 * Named logger whose out method forwards each string, tagged with its name, to a PipeLogger.
 */
package jp.quadevex.jlogtest;

public class Logger {
    private final String name;

    private final LoggerFactory.PipeLogger pipeLogger;

    Logger(String name, LoggerFactory.PipeLogger pipeLogger) {
        this.name = name;
        this.pipeLogger = pipeLogger;

    }

    public void out(String log) {
        pipeLogger.addLog(log, name);
    }

}
