package jp.quadevex.jlogtest;

import java.util.HashSet;
import java.util.Set;

/**
 * Named filter of log entries: accepts commons-logging entries of the added class and level pairs,
 * and Logger entries of the added logger names.
 */
public class TargetSequence {
    private final String name;

    /**
     * Matching goes through JclLogType's equals and hashCode.
     */
    private final Set<JclLogType> jclLogTypes = new HashSet<JclLogType>();

    private final Set<String> loggerNames = new HashSet<String>();

    public TargetSequence(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void add(JclLogType jclLogType) {
        this.jclLogTypes.add(jclLogType);
    }

    public void add(String loggerName) {
        // Adding the same name twice changes nothing.
        this.loggerNames.add(loggerName);
    }

    public boolean contains(ILog log) {
        if (log instanceof JclLogInfo) {
            return this.jclLogTypes.contains(((JclLogInfo)log).getType());
        } else if (log instanceof LogInfo) {
            return this.loggerNames.contains(((LogInfo)log).getName());
        }
        // Any other kind of entry is never targeted.
        return false;
    }
}
