/*
 * An image span that draws a drawable resource centered vertically on the text's font box instead
 * of sitting on the baseline. getDrawable loads the resource on first use and sizes it from the
 * bounds rect, or from its intrinsic size when that rect is empty. It then caches the result. draw
 * uses the cached drawable's bounds to compute the vertical offset.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CenterAlignImageSpan extends DynamicDrawableSpan {
    @NotNull
    public final Context context;
    /**
     * A value of 0 means no resource, and getDrawable throws a RuntimeException.
     */
    public final int resourceId;

    /**
     * This rect is applied to the loaded drawable only when it is non-empty; otherwise the
     * intrinsic size is used.
     */
    @NotNull
    public final Rect bounds;

    /**
     * This field caches the drawable: once it is set, later calls return this instance and the
     * bounds are not applied again.
     */
    @Nullable
    public Drawable drawable;

    public CenterAlignImageSpan(Context context, int i) {
        this.context = context;
        this.resourceId = i;
        this.drawable = null;
        this.bounds = new Rect();
    }

    @Override
    public void draw(@NotNull Canvas canvas, @Nullable CharSequence charSequence, int start, int end, float f, int top, int y, int bottom, @NotNull Paint paint) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        int ascent = fontMetricsInt.ascent;
        // The text center is the midpoint of baseline+descent and baseline+ascent, and half the
        // drawable's height is subtracted from it. Example: y=100, ascent=-40, descent=10 gives a
        // center of 85. With a drawable bottom of 30, translateY is 70, so the image spans 70 to
        // 100.
        int translateY = ((y + fontMetricsInt.descent + y + ascent) / 2) - (getDrawable().getBounds().bottom / 2);
        // Saving and restoring the canvas keeps the translation from affecting later drawing on
        // it.
        canvas.save();
        canvas.translate(f, translateY);
        getDrawable().draw(canvas);
        canvas.restore();
    }

    @Override
    @NotNull
    public Drawable getDrawable() {
        Rect rect = this.bounds;
        rect.isEmpty();
        Drawable drawable = this.drawable;
        if (drawable != null) {
            return drawable;
        }
        // A missing resource id is an error here, not a silent empty span.
        if (this.resourceId == 0) {
            throw new RuntimeException("CenterAlignImageSpan not drawable");
        }
        Drawable drawable2 = ContextCompat.getDrawable(this.context, this.resourceId);
        if (drawable2 == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        if (rect.isEmpty()) {
            drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
        } else {
            drawable2.setBounds(rect);
        }
        this.drawable = drawable2;
        return drawable2;
    }
}
