/*
 * Joins a long and strings with the long placed just before the suffix; the second method returns
 * the StringBuilder rather than a String.
 */
package com.danikula.videocache;

public final class StringConcatUtils {
    public static String concatLongWithStrings(long value, String prefix, String suffix) {
        return (new StringBuilder(prefix)).append(value).append(suffix).toString();
    }

    public static StringBuilder buildStringBuilder(Long value, String prefix, String first, String second, String suffix) {
        return (new StringBuilder(prefix)).append(first).append(second).append(value).append(suffix);
    }
}
