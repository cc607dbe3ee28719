/*
 * Appends fixed-width blank space to styled text.
 */
package com.torveria.duapp.libs.common_search.utils;

import android.text.SpannableStringBuilder;

public final class SpanUtils {
    public static void appendSpacerSpan(SpannableStringBuilder spannableStringBuilder, int i) {
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(" ");
        int length2 = spannableStringBuilder.length();
        // Color 0 makes the block transparent, so the space becomes an i-pixel gap; flag 17 is
        // SPAN_INCLUSIVE_EXCLUSIVE.
        spannableStringBuilder.setSpan(new ColorBlockSpan(i, 0), length, length2, 17);
    }
}
