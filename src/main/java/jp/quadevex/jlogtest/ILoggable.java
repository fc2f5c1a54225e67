/*
 * Receiver that accepts log entries pushed to it one at a time.
 */
package jp.quadevex.jlogtest;

public interface ILoggable {
    public void addLog(ILog log);
}
