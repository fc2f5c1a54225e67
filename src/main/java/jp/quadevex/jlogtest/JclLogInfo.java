/*
 * Holds one commons-logging entry as its text plus a JclLogType built from a class name and a
 * level. It converts both ways with a jcllog element, where the class and level attributes carry
 * the type and the element content is the text. equals and hashCode compare text and type, so
 * played entries can be matched against recorded ones.
 */
package jp.quadevex.jlogtest;

import jp.quadevex.jlogtest.util.java.HashGen;

import nu.xom.Attribute;
import nu.xom.Element;
import nu.xom.ParsingException;

/**
 * One commons-logging call: its text, and the class name and level as a JclLogType, written as a
 * jcllog element.
 */
public class JclLogInfo implements ILog {
    private static final String JCLLOG = "jcllog";

    private static final String CLASS = "class";

    private static final String LEVEL = "level";

    private final String text;

    private final JclLogType type;

    public JclLogInfo(String text, String clazzName, JclLogLevel level) {
        this.text = text;
        this.type = new JclLogType(clazzName, level);
    }

    /**
     * Reads a jcllog element; one without class or level, or with an unknown level, fails.
     */
    public JclLogInfo(Element jcllog) throws ParsingException {
        String clazz = jcllog.getAttributeValue(CLASS);
        String level = jcllog.getAttributeValue(LEVEL);
        // Checked first, so a missing attribute is reported as ParsingException before the level
        // lookup runs.
        if (clazz == null || level == null)
            throw new ParsingException("no class or level attribute");
        try {
            // The attribute must hold exactly the name that asXml writes. Any other value makes
            // valueOf throw, and that is reported below as ParsingException.
            this.type = new JclLogType(clazz, JclLogLevel.valueOf(level));
        } catch (IllegalArgumentException e) {
            throw new ParsingException("unknown level " + level, e);
        }
        // getValue joins the text of all descendants, which gives back what asXml appended.
        this.text = jcllog.getValue();
    }

    public Element asXml() {
        Element jcllog = new Element(JCLLOG);
        jcllog.addAttribute(new Attribute(CLASS, this.type.getClazz()));
        jcllog.addAttribute(new Attribute(LEVEL, this.type.getLevel().name()));
        jcllog.appendChild(this.text);
        return jcllog;
    }

    public String asOutputString() {
        return "[" + this.type.getClazz() + " " + this.type.getLevel() + "] " + this.text;
    }

    public String getText() {
        return this.text;
    }

    public JclLogType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof JclLogInfo)) {
            return false;
        }
        JclLogInfo obj2 = (JclLogInfo)obj;
        return this.text.equals(obj2.text) && this.type.equals(obj2.type);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields, in the same order, that equals compares, so equal entries
        // hash alike.
        return HashGen.gen(this.text, this.type);
    }
}
