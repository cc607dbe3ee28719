package app.tables;

import java.util.Arrays;

/**
 * Second half (4334 entries) of the range ends. IpRangeTable joins it with its partner half; the range data
 * itself is not in the tree and can't be had, so every entry holds a placeholder that keeps the
 * tables sorted and makes each range empty (no IPv4 address falls in it).
 */
public final class SortedLongTable2 {
    public static final long[] values = new long[4334];

    static {
        Arrays.fill(values, -1L);
    }
}
