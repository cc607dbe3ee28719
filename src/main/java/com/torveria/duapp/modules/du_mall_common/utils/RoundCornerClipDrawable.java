/*
 * A GradientDrawable that paints only outside an inset rounded rectangle. Each draw rebuilds a
 * round-rect path inset from the bounds, removes that path from the canvas clip, and then lets
 * GradientDrawable draw. The corner setters record the radii locally, so the clip path uses the
 * same corners as the drawable's own shape.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoundCornerClipDrawable extends GradientDrawable {
    public final float insetBottom;
    public final float insetLeft;
    public final float insetRight;
    public final float insetTop;
    /**
     * Used for the clip path only while cornerRadii is null.
     */
    public float cornerRadius;

    /**
     * When non-null, these per-corner radii take precedence over cornerRadius. setCornerRadius
     * does not clear them, so passing null to setCornerRadii is what switches back.
     */
    @Nullable
    public float[] cornerRadii;

    @NotNull
    public final Path path = new Path();
    public int width;

    /**
     * A single inset applies to all four sides.
     */
    public RoundCornerClipDrawable(float f) {
        this.insetLeft = f;
        this.insetRight = f;
        this.insetTop = f;
        this.insetBottom = f;
    }

    @Override // android.graphics.drawable.GradientDrawable, android.graphics.drawable.Drawable
    public void draw(@NotNull Canvas canvas) {
        // The path is rebuilt on every draw, so bound changes take effect without extra calls.
        this.width = getBounds().width();
        int height = getBounds().height();
        this.path.reset();
        if (this.cornerRadii != null) {
            // Example: bounds of 100x40 with an inset of 2 give a path from (2,2) to (98,38).
            this.path.addRoundRect(this.insetLeft, this.insetTop, this.width - this.insetRight, height - this.insetBottom, this.cornerRadii, Path.Direction.CW);
        } else {
            this.path.addRoundRect(this.insetLeft, this.insetTop, this.width - this.insetRight, height - this.insetBottom, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        }
        // The filter clears no flags and sets flags 3. It is installed only for this draw, and the
        // caller's filter is put back afterwards.
        PaintFlagsDrawFilter paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, 3);
        DrawFilter oldDrawFilter = canvas.getDrawFilter();
        int saveCount = canvas.save();
        canvas.setDrawFilter(paintFlagsDrawFilter);
        // clipOutPath is used from API 26, and clipPath with DIFFERENCE before that. Both exclude
        // the path's interior, so the fill shows only in the ring between the bounds and the
        // rounded rect.
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutPath(this.path);
        } else {
            canvas.clipPath(this.path, Region.Op.DIFFERENCE);
        }
        super.draw(canvas);
        // Restoring to the saved count undoes the clip, and resetting the old filter keeps both
        // from affecting later drawing on this canvas.
        canvas.restoreToCount(saveCount);
        canvas.setDrawFilter(oldDrawFilter);
    }

    @Override // android.graphics.drawable.GradientDrawable
    public void setCornerRadii(@Nullable float[] radii) {
        this.cornerRadii = radii;
        // The value is stored before the super call so the next draw's clip path matches the shape
        // GradientDrawable paints.
        super.setCornerRadii(radii);
    }

    @Override // android.graphics.drawable.GradientDrawable
    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        super.setCornerRadius(radius);
    }
}
