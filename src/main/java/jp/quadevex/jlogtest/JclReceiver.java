/*
 * Implements the commons-logging Log interface so that every level reports enabled, and each
 * single-argument call turns its message into a JclLogInfo tagged with this receiver's name and
 * the call's level. The entry goes to one static ILoggable shared by all instances, so setLogger
 * must run before any logging call because the sink starts as null. The overloads taking a
 * Throwable record nothing.
 */
package jp.quadevex.jlogtest;

import org.apache.commons.logging.Log;

public class JclReceiver implements Log {
    private static ILoggable logs = null;

    private final String clazzName;

    public JclReceiver(String name) {
        clazzName = name;
    }

    public static void setLogger(ILoggable logger) {
        logs = logger;
    }

    private void addToLogs(Object obj, JclLogLevel level) {
        // Because obj.toString() is called, a null message throws NullPointerException here.
        logs.addLog(new JclLogInfo(obj.toString(), clazzName, level));
    }

    public boolean isTraceEnabled() {
        return true;
    }

    public boolean isDebugEnabled() {
        return true;
    }

    public boolean isInfoEnabled() {
        return true;
    }

    public boolean isWarnEnabled() {
        return true;
    }

    public boolean isErrorEnabled() {
        return true;
    }

    public boolean isFatalEnabled() {
        return true;
    }

    public void trace(Object obj) {
        addToLogs(obj, JclLogLevel.TRACE);
    }

    public void trace(Object obj, Throwable ex) {
    }

    public void debug(Object obj) {
        addToLogs(obj, JclLogLevel.DEBUG);
    }

    public void debug(Object obj, Throwable ex) {
    }

    public void info(Object obj) {
        addToLogs(obj, JclLogLevel.INFO);
    }

    public void info(Object obj, Throwable ex) {
    }

    public void warn(Object obj) {
        addToLogs(obj, JclLogLevel.WARN);
    }

    public void warn(Object obj, Throwable ex) {
    }

    public void error(Object obj) {
        addToLogs(obj, JclLogLevel.ERROR);
    }

    public void error(Object obj, Throwable ex) {
    }

    public void fatal(Object obj) {
        addToLogs(obj, JclLogLevel.FATAL);
    }

    public void fatal(Object obj, Throwable ex) {
    }
}
