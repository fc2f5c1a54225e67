/*
 * Collects the log entries of one named sequence, either live or parsed from XML, and writes them
 * back out as a sequence element. A recording instance is built from a TargetSequence and keeps,
 * in arrival order, only the entries that sequence contains. A parsed instance is built from a
 * sequence element whose jcllog and log children become JclLogInfo and LogInfo entries; it has no
 * target, so addLog must not be called on it.
 */
package jp.quadevex.jlogtest;

import java.util.ArrayList;
import java.util.List;

import jp.quadevex.jlogtest.util.xom.SpecificChildElementIterator;

import nu.xom.Attribute;
import nu.xom.Element;
import nu.xom.ParsingException;

public class LogSequence implements ILoggable {

    public static final String SEQUENCE = "sequence";    

    public static final String NAME = "name";

    private final List<ILog> seqElements;

    private final String name;

    private final TargetSequence targetSeq;

    public LogSequence(TargetSequence targetSeq) {
        this.seqElements = new ArrayList<ILog>();
        this.name = targetSeq.getName();
        this.targetSeq = targetSeq;
    }

    public LogSequence(Element sequence) throws ParsingException {
        if (!SEQUENCE.equals(sequence.getLocalName()))
            throw new ParsingException("no sequence element");

        this.name = sequence.getAttributeValue(NAME);
        if (name == null)
            throw new ParsingException("no name attribute");

        this.seqElements = new ArrayList<ILog>();
        try {
            for (Element child : new SpecificChildElementIterator(sequence, "jcllog",
                                                                           "log"))
                this.seqElements.add(getLog(child));
        } catch(Exception e) {
            // Any failure while reading children, parser errors and runtime exceptions alike, is
            // wrapped so callers see a single ParsingException.
            throw new ParsingException("parse failed", e);
        }
        
        this.targetSeq = null;
    }

    private static ILog getLog(Element child) throws ParsingException {
        assert(child != null);
        
        String name = child.getLocalName();
        if ("jcllog".equals(name)) {
            return new JclLogInfo(child);
        } else if ("log".equals(name)) {
            return new LogInfo(child);
        } else {
            assert(false);
            throw new IllegalArgumentException();
        }
    }

    public void addLog(ILog log) {
        if (targetSeq.contains(log))
            this.seqElements.add(log);
    }

    public ILog[] getLogs() {
        // Returns a new array on each call, so callers cannot change the stored list through it.
        return this.seqElements.toArray(new ILog[0]);
    }

    public String getName() {
        return name;
    }

    public Element asXml() {
        return createLogsElement();
    }

    private Element createLogsElement() {
        Element sequence = new Element(SEQUENCE);
        if (this.name != null)
            sequence.addAttribute(new Attribute(NAME, this.name));

        for (ILog aLog : this.seqElements) {
            sequence.appendChild(aLog.asXml());
        }
        return sequence;
    }

}
