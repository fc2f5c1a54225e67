/*
 * Writes each message as its own line on standard output.
 */
package jp.quadevex.jlogtest;

public class StandardMessageOutputter implements IMessageOutputter {
    public void output(String message) {
        System.out.println(message);
    }
}
