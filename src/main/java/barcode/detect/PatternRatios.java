/*
 * Provides static helpers that adjust a count array at the position of the smallest or largest
 * score and that check a four-entry ratio, plus fixed-size per-instance arrays of four or eight
 * entries.
 */
package barcode.detect;

import com.google.zxing.oned.OneDReader;

public abstract class PatternRatios extends OneDReader {

    /**
     * 在 preTable 最小值对应的位置把 arr 减一
     */
    public static void decrementMinIndex(int[] arr, final float[] preTable) {
        // Only the first arr.length scores are scanned, so preTable must be at least that long and
        // arr must be non-empty; ties keep the lowest index, e.g. scores {0.5, 0.2, 0.2} decrement
        // arr[1].
        int index = 0;
        float min = preTable[0];
        for (int i = 1; i < arr.length; i++) {
            if (preTable[i] < min) {
                index = i;
                min = preTable[i];
            }
        }
        arr[index]--;
    }

    /**
     * 在 preTable 最大值对应的位置把 arr 加一
     */
    public static void incrementMaxIndex(int[] arr, final float[] preTable) {
        // Same scan as decrementMinIndex with the comparison reversed; ties again keep the lowest
        // index.
        int index = 0;
        float max = preTable[0];
        for (int i = 1; i < arr.length; i++) {
            if (preTable[i] > max) {
                index = i;
                max = preTable[i];
            }
        }
        arr[index]++;
    }

    public static boolean isValidRatio(final int[] table) {
        final int lBlack = table[0];
        final int lWhite = table[1];
        final int rWhite = table[2];
        final int rBlack = table[3];

        // Share of the two left entries in the total; it must lie in [19/24, 25/28], roughly 0.79
        // to 0.89, e.g. {8,8,2,2} gives 16/20 = 0.8 and passes; a zero total yields NaN and fails.
        float p1 = (float) (lBlack + lWhite) / (lBlack + lWhite + rWhite + rBlack);
        if (!(p1 >= 19f / 24f && p1 <= 25f / 28f)) {
            return false;
        }
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (final int item : table) {
            if (item > max) {
                max = item;
            }
            if (item < min) {
                min = item;
            }
        }
        // Rejects when the largest entry is ten or more times the smallest, e.g. {20,1,2,2} passes
        // the share check at 21/25 but fails here; any zero entry always fails.
        if (max >= min * 10) {
            return false;
        }
        return true;
    }

    public final int[] buckets = new int[4];

    public final int[] counts = new int[8];

    public final float[] scores = new float[4];

    public final float[] weights = new float[4];

    /**
     * Half the length of counts, i.e. four entries each.
     */
    public final int[] halfCounts = new int[counts.length / 2];

    public final int[] halfIndices = new int[counts.length / 2];
}
