/*
 * Holds one entry written through a named logger and converts it both ways with a log element,
 * whose name attribute is the logger name and whose content is the text. equals and hashCode use
 * both fields, so played entries can be compared with recorded ones.
 */
package jp.quadevex.jlogtest;

import jp.quadevex.jlogtest.util.java.HashGen;

import nu.xom.Attribute;
import nu.xom.Element;
import nu.xom.ParsingException;

/**
 * One line sent through a Logger: its text and the logger's name, written as a log element.
 */
public class LogInfo implements ILog {
    private static final String LOG = "log";

    private static final String NAME = "name";

    private final String text;

    private final String name;

    public LogInfo(String text, String name) {
        this.text = text;
        this.name = name;
    }

    /**
     * Reads a log element; one without a name attribute fails.
     */
    public LogInfo(Element log) throws ParsingException {
        this.name = log.getAttributeValue(NAME);
        if (this.name == null)
            throw new ParsingException("no name attribute");
        // getValue joins the text of all descendants, which gives back what asXml appended.
        this.text = log.getValue();
    }

    public Element asXml() {
        Element log = new Element(LOG);
        log.addAttribute(new Attribute(NAME, this.name));
        log.appendChild(this.text);
        return log;
    }

    public String asOutputString() {
        // For logger first and text one this gives [first] one, the form that verification
        // messages quote.
        return "[" + this.name + "] " + this.text;
    }

    public String getText() {
        return this.text;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LogInfo)) {
            return false;
        }
        LogInfo obj2 = (LogInfo)obj;
        return this.text.equals(obj2.text) && this.name.equals(obj2.name);
    }

    @Override
    public int hashCode() {
        // Uses the two fields equals compares, in the same order, so equal entries hash alike.
        return HashGen.gen(this.text, this.name);
    }
}
