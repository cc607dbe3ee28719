/*
 * Draws an image span centered on the text line rather than sitting on the baseline. getSize
 * reports line metrics centered the same way, so an image taller than the text makes the line grow
 * evenly above and below, and it returns the image width. draw then places the drawable at that
 * centered offset. Both methods read only the bottom and right of the drawable bounds in draw and
 * for the width, and so count on the bounds starting at 0.
 */
package com.torveria.duapp.modules.mall_seller.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 设置文字和图片垂直居中展示
 */
public final class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override // android.text.style.DynamicDrawableSpan
    public final void draw(@NotNull Canvas canvas, @Nullable CharSequence text, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
        Drawable drawable = getDrawable();
        // The translation is wrapped in save/restore so it does not affect later drawing on the
        // canvas.
        canvas.save();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        int ascent = fontMetricsInt.ascent;
        // With ascent -40, descent 10 and a 30 px tall image, the offset is (50 - 30) / 2 = 10, so
        // the image spans y-30 to y, and its midpoint y-15 matches the text's midpoint.
        canvas.translate(x, ((fontMetricsInt.descent - ascent) - drawable.getBounds().bottom) / 2 + (y + ascent));
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override // android.text.style.DynamicDrawableSpan, android.text.style.ReplacementSpan
    public final int getSize(@NotNull Paint paint, @Nullable CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int height = bounds.bottom - bounds.top;
            // Integer division truncates, so an odd difference leaves the image 1 px higher than
            // exact center.
            int offset = ((fontMetricsInt.descent - fontMetricsInt.ascent) - height) / 2;
            int ascent = fontMetricsInt.ascent + offset;
            fm.ascent = ascent;
            int lineTop = fontMetricsInt.top + offset;
            fm.top = lineTop;
            // For a 70 px image over 50 px text, offset is -10, ascent becomes -50 and descent 20,
            // which widens the line on both sides.
            fm.descent = ascent + height;
            fm.bottom = lineTop + height;
        }
        // The width returned is bounds.right.
        return bounds.right;
    }
}
