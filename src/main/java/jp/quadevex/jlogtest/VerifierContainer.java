/*
 * Checks playback against recorded logs per sequence. Each registered TargetSequence gets a
 * filtering Verifier fed the recorded array of the same name, every incoming log is offered to all
 * verifiers, and finish checks that none still expects entries. verifySequence compares registered
 * names with recorded names.
 */
package jp.quadevex.jlogtest;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class VerifierContainer implements ILoggable {
    private final Map<String, Verifier> verifiers = new HashMap<String, Verifier>();
    private final Map<String, ILog[]> recordedLogs;

    public VerifierContainer(Map<String, ILog[]> recordedLogs) {
        this.recordedLogs = recordedLogs;
    }

    public void addSequence(TargetSequence sequence) {
        String name = sequence.getName();
        // A name absent from the recording yields a null expected list; verifySequence reports
        // such a name as added.
        this.verifiers.put(name, new Verifier.FilterableVerifier(this.recordedLogs.get(name),
                                                        sequence));
    }

    public void verifySequence() {
        Collection<String> seqPlaying  = this.verifiers.keySet();
        Collection<String> seqRecorded = this.recordedLogs.keySet();

        // Example: playing {a, b} and recorded {b, c} give added {a} and removed {c}.
        Collection<String> added   = CollectionUtils.subtract(seqPlaying, 
                                                              seqRecorded);
        Collection<String> removed = CollectionUtils.subtract(seqRecorded, 
                                                              seqPlaying);

        if (added.isEmpty() && removed.isEmpty()) return;

        throw new SequencesNotMatchException(added, removed);
    }

    public void addLog(ILog log) {
        for (Verifier verifier: this.verifiers.values())
            verifier.addLog(log);
    }

    public void finish() {
        for (Verifier verifier: this.verifiers.values()) 
            verifier.finish();
    }
}
