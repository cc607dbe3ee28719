package com.torveria.duapp.common.utils;

/**
 * Text helpers; cost and formatCost format the span between two System.nanoTime() readings in
 * milliseconds, as the network layer's init logs print them ("7ms").
 */
public final class CharFilterUtils {
    private CharFilterUtils() {
    }

    public static String cost(long endNanos, long startNanos) {
        return formatCost(endNanos, startNanos);
    }

    public static String formatCost(long endNanos, long startNanos) {
        return (endNanos - startNanos) / 1_000_000L + "ms";
    }
}
