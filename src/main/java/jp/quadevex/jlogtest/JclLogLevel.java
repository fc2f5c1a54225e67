/*
 * The six severity levels a commons-logging call can carry, from TRACE to FATAL.
 */
package jp.quadevex.jlogtest;

public enum JclLogLevel {
    TRACE, DEBUG, INFO, WARN, ERROR, FATAL
}
