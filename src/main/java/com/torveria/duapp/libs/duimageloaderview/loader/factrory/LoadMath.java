/*
 * Rounds a scale factor to fixed steps and counts the 7-bit groups of an int.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.factrory;

public final class LoadMath {
    /**
     * For example, 0.25 gives 0.2, 0.35 gives 0.4, 0.7 gives 0.8, and 0.01 gives 0.0269.
     */
    public static float quantizeScale(final float n) {
        if (n >= 1.0f) {
            return 1.0f;
        }
        if (n <= 0.0269f) {
            return 0.0269f;
        }
        if (n <= 0.2f) {
            return 0.2f;
        }
        if (n <= 0.4f) {
            return n < 0.3 ? 0.2f : 0.4f;
        }
        if (n <= 0.6f) {
            return n < 0.5 ? 0.4f : 0.6f;
        }
        return 0.8f;
    }

    /**
     * For non-negative n, adds one per 7-bit group: 127 gives 1 and 300 gives 2.
     */
    public static int varintSize(final int n) {
        int n2 = 0;
        for (int i = n >> 7; i != 0; i >>= 7, ++n2) {
        }
        return n2 + 1;
    }
}
