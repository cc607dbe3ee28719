/*
 * Builds two parallel 8668-entry tables, starts and ends, each by joining two 4334-entry arrays,
 * so index i pairs starts[i] with ends[i]; six fixed start/end pairs are kept separately, and
 * IpUtils.isInRange scans starts from the top down.
 */
package app.tables;

public final class IpRangeTable {
    public static final long[] starts;
    public static final long[] ends;
    public static final long[] privateStarts;
    public static final long[] privateEnds;

    static {
        long[] sortedList1 = new long[8668];
        long[] sortedList2 = new long[8668];
        System.arraycopy(BitMaskTable.masks, 0, sortedList1, 0, 4334);
        System.arraycopy(SortedLongTable.values, 0, sortedList1, 4334, 4334);
        System.arraycopy(SortedValueTable.values, 0, sortedList2, 0, 4334);
        System.arraycopy(SortedLongTable2.values, 0, sortedList2, 4334, 4334);
        starts = sortedList1;
        ends = sortedList2;
        privateStarts = new long[]{0, 167772160, 2130706432, 2851995648L, 2886729728L, 3232235520L};
        privateEnds = new long[]{16777215, 184549375, 2147483647, 2852061183L, 2887778303L, 3232301055L};
    }
}
