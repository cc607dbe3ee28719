/*
 * A text span that paints its characters with a left-to-right linear gradient between two colors.
 * getSize reports the plain measured width of the text, so the span takes the same horizontal
 * space as unstyled text. draw swaps a gradient shader onto the paint only for its own drawText
 * call.
 */
package com.torveria.duapp.modules.du_mall_common.widget.frontLabel;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GradientTextSpan extends ReplacementSpan {
    public final int startColor;

    public final int endColor;

    public GradientTextSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final int getSize(@NotNull Paint paint, @NotNull CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        // The width is rounded up with ceil so the reserved space is never smaller than the drawn
        // text. fontMetricsInt is left unmodified, so line height comes from the paint as usual.
        return (int) Math.ceil(paint.measureText(text, start, end));
    }

    // draws the text with a horizontal gradient, then restores the paint's shader
    @Override
    public final void draw(@NotNull Canvas canvas, @NotNull CharSequence text, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
        // The paint is shared with the surrounding text, so its current shader is saved here and
        // put back after drawing.
        Shader shader = paint.getShader();
        float textWidth = paint.measureText(text, start, end);
        // The gradient runs from x to x plus the text width. For text 100 px wide at x 20, it runs
        // from 20 to 120. Passing null positions spaces the two colors evenly, and CLAMP holds the
        // end colors outside that range.
        paint.setShader(new LinearGradient(x, 0.0f, x + textWidth, 0.0f, new int[]{this.startColor, this.endColor}, (float[]) null, Shader.TileMode.CLAMP));
        canvas.drawText(text, start, end, x, (float) y, paint);
        paint.setShader(shader);
    }
}
