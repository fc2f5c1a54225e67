/*
 * Sink that takes a single message string and delivers it somewhere.
 */
package jp.quadevex.jlogtest;

public interface IMessageOutputter {
    public void output(String message);
}
