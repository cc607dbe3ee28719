/*
 * Replacement span that draws a solid rectangle of fixed width in place of its text, filled with
 * the given color.
 */
package com.torveria.duapp.libs.common_search.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorBlockSpan extends ReplacementSpan {

    public final int width;

    @NotNull
    public final Paint fillPaint;

    public ColorBlockSpan(int i, int i4) {
        this.width = i;
        Paint paint = new Paint();
        this.fillPaint = paint;
        paint.setColor(i4);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(@NotNull Canvas canvas, @Nullable CharSequence charSequence, @IntRange(from = 0) int i, @IntRange(from = 0) int i4, float f, int i10, int i13, int i14, @NotNull Paint paint) {
        // Fills from x to x plus width across the line's top-to-bottom range, ignoring the
        // baseline and the replaced characters; at x 40 with width 12 it covers 40 to 52.
        canvas.drawRect(f, (float) i10, ((float) this.width) + f, (float) i14, this.fillPaint);
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(@NotNull Paint paint, @Nullable CharSequence charSequence, @IntRange(from = 0) int i, @IntRange(from = 0) int i4, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        // Reserves exactly width pixels of horizontal space and does not touch the font metrics.
        return this.width;
    }
}
