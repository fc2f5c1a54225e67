/*
 * Unchecked error carrying two sets of sequence names, added and removed, found on only one side
 * of a comparison.
 */
package jp.quadevex.jlogtest;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class SequencesNotMatchException extends RuntimeException {
    private static final long serialVersionUID = 6640723844853524823L;

    private final Set<String> added;
    private final Set<String> removed;

    public SequencesNotMatchException(Collection<String> added,
                                      Collection<String> removed) {
        // Copies the arguments into new sets so later changes to them have no effect; the getters
        // also return copies.
        this.added = new HashSet<String>(added);
        this.removed = new HashSet<String>(removed);
    }

    public Set<String> getAddedSequences() {
        return new HashSet<String>(this.added);
    }

    public Set<String> getRemovedSequences() {
        return new HashSet<String>(this.removed);
    }
}
