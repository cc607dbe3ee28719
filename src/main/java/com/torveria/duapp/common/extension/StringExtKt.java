/*
 * Small string helpers for masking, emptiness checks, whitespace removal and lenient long parsing.
 */
package com.torveria.duapp.common.extension;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringExtKt {
    @NotNull
    public static final String maskMiddleChars(@NotNull String str) {
        StringBuilder sb = new StringBuilder();
        // Keeps the first three and last four characters around four asterisks: "13812345678"
        // becomes "138****5678". With seven or fewer characters the two ends overlap, so "abcde"
        // becomes "abc****bcde".
        sb.append(StringsKt.take(str, 3));
        sb.append("****");
        sb.append(StringsKt.takeLast(str, 4));
        return sb.toString();
    }

    public static final boolean isNotEmpty(@Nullable String str) {
        return (str != null ? str.length() : 0) > 0;
    }

    @NotNull
    public static final String removeWhitespace(@NotNull String str) {
        return new Regex("\\s").replace(str, "");
    }

    public static final long toLongOrZero(@NotNull String str) {
        // Text that is not a valid long, including values outside the long range, yields 0.
        Long longOrNull = StringsKt.toLongOrNull(str);
        if (longOrNull != null) {
            return longOrNull.longValue();
        }
        return 0;
    }
}
