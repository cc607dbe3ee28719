// Stand-in for vlayout (the served builds sit on the old support RecyclerView, not AndroidX): the
// members the project calls, written from its callers, on AndroidX RecyclerView. Sections are
// laid out by a GridLayoutManager: grid sections take their share of the row, others a full row.
package com.alibaba.android.vlayout;

/** The Cantor pairing: one number for a pair of numbers, and back. */
public final class Cantor {
    private Cantor() {
    }

    public static long getCantor(long k1, long k2) {
        return (k1 + k2) * (k1 + k2 + 1) / 2 + k2;
    }

    /** The pair of the number: result[0] is k1, result[1] is k2. */
    public static void reverseCantor(long cantor, long[] result) {
        long w = (long) Math.floor((Math.sqrt(8 * cantor + 1) - 1) / 2);
        long t = (w * w + w) / 2;
        long k2 = cantor - t;
        result[0] = w - k2;
        result[1] = k2;
    }
}
