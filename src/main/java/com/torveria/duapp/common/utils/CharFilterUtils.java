package com.torveria.duapp.common.utils;

/**
 * Text helpers; shouldSkipSplit and isAllowedChar filter text for views; cost and formatCost format the span between two System.nanoTime() readings in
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

    /** Blank text has nothing to split by width: it is set as is. */
    public static boolean shouldSkipSplit(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Whether a search box keeps the character: emoji (surrogate halves and other symbols) are
     * dropped, letters, digits, punctuation and spaces stay.
     */
    public static boolean isAllowedChar(char c) {
        return !Character.isSurrogate(c) && Character.getType(c) != Character.OTHER_SYMBOL;
    }
}
