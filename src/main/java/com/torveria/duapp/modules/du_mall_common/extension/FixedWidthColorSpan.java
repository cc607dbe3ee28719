/*
 * Serves as a text span that takes the place of its characters with a solid rectangle of fixed
 * width and color. getSize reports the width to the text layout, and draw fills that much space.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FixedWidthColorSpan extends ReplacementSpan {
    public final int width;
    @NotNull
    public final Paint paint;

    /**
     * i2 is the width in pixels and i3 the fill color; the span keeps its own Paint and never uses
     * the text's paint.
     */
    public FixedWidthColorSpan(int i2, int i3) {
        this.width = i2;
        Paint paint = new Paint();
        paint.setColor(i3);
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(@NotNull Canvas canvas, @Nullable CharSequence charSequence, @IntRange(from = 0) int i2, @IntRange(from = 0) int i4, float f, int i5, int i6, int i7, @NotNull Paint paint) {
        // Fills from x=f to f+width, between the line's top (i5) and bottom (i7). For example,
        // width 12 at f=40 on a line from 0 to 30 fills the rectangle 40..52 by 0..30.
        canvas.drawRect(f, i5, this.width + f, i7, this.paint);
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(@NotNull Paint paint, @Nullable CharSequence charSequence, @IntRange(from = 0) int i2, @IntRange(from = 0) int i4, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        // The advance is the fixed width whatever text is covered, so five characters and one
        // character take the same space. The font metrics are left as they are.
        return this.width;
    }
}
