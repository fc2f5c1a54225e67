/*
 * Holds the recorded logs of one test method: a set of LogSequence objects ordered by name, plus
 * the test's class and method names. It is filled either by registering target sequences and then
 * receiving logs, or by parsing a logSequences element. Each received log is offered to every
 * sequence, and each sequence keeps only the logs it targets. getLogs and asXml expose the result
 * keyed or grouped by sequence name.
 */
package jp.quadevex.jlogtest;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import jp.quadevex.jlogtest.util.xom.SpecificChildElementIterator;

import nu.xom.Attribute;
import nu.xom.Element;
import nu.xom.ParsingException;

public class LogTestCase implements ILoggable {
    private static final String LOG_SEQUENCES = "logSequences";    

    private static final String CLASS = "class";

    private static final String METHOD = "method";

    private Set<LogSequence> sequence;

    private final String clazz;

    private final String method;

    public LogTestCase(String testCaseClass, String testCaseMethod) {
        // The TreeSet relies on the name comparator, so a second sequence with an already present
        // name compares equal and add ignores it.
        this.sequence = new TreeSet<LogSequence>(new SequenceComparator());

        this.clazz = testCaseClass;
        this.method = testCaseMethod;
    }

    public LogTestCase(Element logSequences) throws ParsingException {
        try {
            this.clazz = logSequences.getAttributeValue(CLASS);
            this.method = logSequences.getAttributeValue(METHOD);
            
            if (clazz == null || method == null) {
                throw new ParsingException("parse failed");
            }
            this.sequence = new TreeSet<LogSequence>(new SequenceComparator());
            for(Element child: new SpecificChildElementIterator(logSequences, 
                                                                "sequence")) {
                this.sequence.add(new LogSequence(child));
            }
        } catch (Exception e) {
            // A missing attribute and any child parse error both end up wrapped here, so even the
            // ParsingException thrown above arrives as the cause of another.
            throw new ParsingException("parse failed", e);
        }
    }

    public void addSequence(TargetSequence tSeq) {
        this.sequence.add(new LogSequence(tSeq));
    }

    public void addLog(ILog log) {
        for (LogSequence seq : this.sequence) {
            seq.addLog(log);
        }
    }

    public Map<String, ILog[]> getLogs() {
        Map<String, ILog[]> res = new HashMap<String, ILog[]>();
        for (LogSequence seq : this.sequence) {
            res.put(seq.getName(), seq.getLogs());
        }
        return res;
    }

    public Element asXml() {
        return createLogSequenceElement();
    }

    private Element createLogSequenceElement() {
        Element logSequences = new Element(LOG_SEQUENCES);
        logSequences.addAttribute(new Attribute(CLASS, this.clazz));
        logSequences.addAttribute(new Attribute(METHOD, this.method));
        for (LogSequence seq : this.sequence) {
            logSequences.appendChild(seq.asXml());
        }
        return logSequences;
    }

    public String getTestCaseClass() {
        return clazz;
    }

    public String getTestCaseMethod() {
        return method;
    }

    private static class SequenceComparator implements Comparator<LogSequence> {
        public int compare(LogSequence o1, LogSequence o2) {
            // A null name sorts first; two null names both return -1, so the set can hold several
            // unnamed sequences. Example: comparing "a" with "b" gives a negative value, placing
            // "a" first.
            if (o1.getName() == null) {
                return -1;
            } else if (o2.getName() == null) {
                return +1;
            } else {
                return o1.getName().compareTo(o2.getName());
            }
        }

    }
}
