/*
 * Adds extra space below each line of text that ends in a line break, by enlarging the font
 * metrics the layout uses to size that line.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import androidx.annotation.Px;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class ExtraNewlineLineHeightSpan implements LineHeightSpan {
    public final int extraSpacing;

    public ExtraNewlineLineHeightSpan(@Px int extraSpacing) {
        this.extraSpacing = extraSpacing;
    }

    @Override
    public final void chooseHeight(@NotNull CharSequence text, int start, int end, int spanstartv, int lineHeight, @NotNull Paint.FontMetricsInt fm) {
        // end is exclusive, so end - 1 is the line's last character; getOrNull returns null when
        // end is 0, and such a line keeps its height.
        int originalEnd = end - 1;
        Character charOrNull = StringsKt.getOrNull(text, originalEnd);
        // Only lines ending with a newline get the extra spacing
        if (charOrNull != null && charOrNull.charValue() == 10) {
            // Descent and bottom both grow by the same amount, e.g. descent 8 with extraSpacing 12
            // becomes 20.
            fm.descent += this.extraSpacing;
            fm.bottom += this.extraSpacing;
        }
    }
}
