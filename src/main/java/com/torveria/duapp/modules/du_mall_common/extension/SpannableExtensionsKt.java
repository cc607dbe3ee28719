/*
 * Helpers that add spans to a SpannableStringBuilder. Every helper except appendClickSpan appends
 * a single space and covers just that character with the span, so the span draws in place of the
 * space. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import app.span2.AlignedImageSpan;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpannableExtensionsKt {
    @NotNull
    public static final void appendClickSpan(@NotNull SpannableStringBuilder spannableStringBuilder, int i, int i2, @Nullable Function1 function1) {
        // Appends nothing: it marks the existing range from i to i2 as clickable with
        // SPAN_EXCLUSIVE_EXCLUSIVE (33), so that range must already lie inside the text.
        spannableStringBuilder.setSpan(new FunctionClickableSpan(function1), i, i2, 33);
    }

    @NotNull
    public static final void appendViewSpan(@NotNull SpannableStringBuilder spannableStringBuilder, @NotNull View view) {
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(" ");
        spannableStringBuilder.setSpan(new ViewReplacementSpan(view), length, spannableStringBuilder.length(), 17);
    }

    /**
     * Bits 1, 2 and 8 of i4 zero i, i2 and i3. A mask of 9 therefore zeroes i and i3 but keeps the
     * caller's i2. The appended space then carries an AlignedImageSpan of the drawable.
     */
    public static void appendDrawableSpan$default(SpannableStringBuilder spannableStringBuilder, int i, int i2, Drawable drawable, int i3, int i4) {
        // i4 is the mask of arguments left at their default value
        if ((i4 & 1) != 0) {
            i = 0;
        }
        if ((i4 & 2) != 0) {
            i2 = 0;
        }
        if ((i4 & 8) != 0) {
            i3 = 0;
        }
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(" ");
        spannableStringBuilder.setSpan(new AlignedImageSpan(drawable, 0, i, i2, i3, 2), length, spannableStringBuilder.length(), 17);
    }

    /**
     * Appends one space covered by a FixedWidthColorSpan built from i and 0.
     */
    public static void appendSpacingSpan$default(SpannableStringBuilder spannableStringBuilder, int i) {
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(" ");
        spannableStringBuilder.setSpan(new FixedWidthColorSpan(i, 0), length, spannableStringBuilder.length(), 17);
    }

    /**
     * General form of the helpers above: the caller supplies the span object that covers the
     * appended space.
     */
    @NotNull
    public static final void appendSpan(@NotNull SpannableStringBuilder spannableStringBuilder, @NotNull Object obj) {
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(" ");
        spannableStringBuilder.setSpan(obj, length, spannableStringBuilder.length(), 17);
    }
}
