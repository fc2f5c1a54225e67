/*
 * Value pairing a logger class name with a level; equality and hash code both use the two fields,
 * so instances work as keys in hashed collections.
 */
package jp.quadevex.jlogtest;

import jp.quadevex.jlogtest.util.java.HashGen;

public class JclLogType {
    private final String clazz;
    private final JclLogLevel level;

    public JclLogType(String clazz, JclLogLevel level) {
        this.clazz = clazz;
        this.level = level;
    }

    /**
     * Stores Class.getName(), so it equals a type built from that same name string; nested classes
     * use the dollar-separated form.
     */
    public JclLogType(Class<?> clazz, JclLogLevel level) {
        this.clazz = clazz.getName();
        this.level = level;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof JclLogType)) {
            return false;
        }
        JclLogType obj2 = (JclLogType)obj;
        return clazz.equals(obj2.clazz) && level.equals(obj2.level);
    }

    @Override
    public int hashCode() {
        return HashGen.gen(clazz, level);
    }

    public String getClazz() {
        return this.clazz;
    }

    public JclLogLevel getLevel() {
        return this.level;
    }

}
