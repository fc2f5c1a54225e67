package jp.quadevex.jlogtest.util.java;

import java.util.Arrays;

/**
 * Hash of several values taken together, in the order given.
 */
public class HashGen {
    private HashGen() {
    }

    public static int gen(Object... values) {
        // Order matters: gen(a, b) and gen(b, a) usually differ. A null value counts as 0.
        return Arrays.hashCode(values);
    }
}
