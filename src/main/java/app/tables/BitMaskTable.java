package app.tables;

import java.util.Arrays;

/**
 * First half (4334 entries) of the range starts. IpRangeTable joins it with its partner half; the range data
 * itself is not in the tree and can't be had, so every entry holds a placeholder that keeps the
 * tables sorted and makes each range empty (no IPv4 address falls in it).
 */
public final class BitMaskTable {
    public static final long[] masks = new long[4334];

    static {
        Arrays.fill(masks, 4294967296L);
    }
}
