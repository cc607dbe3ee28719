package com.torveria.duapp.hawk.render.drawable;

import android.graphics.RectF;

import androidx.annotation.Nullable;

/** Checks on a background's corner radii. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** True when any corner of the Path radii array (x, y per corner) is above zero. */
    public static boolean hasNonZeroRadius(@Nullable float[] radii) {
        if (radii == null) {
            return false;
        }
        for (float radius : radii) {
            if (radius > 0f) {
                return true;
            }
        }
        return false;
    }

    /** True when any corner (left, top, right, bottom stand for the four corners) is above zero. */
    public static boolean hasRadii(@Nullable RectF radii) {
        return radii != null && (radii.left > 0f || radii.top > 0f || radii.right > 0f || radii.bottom > 0f);
    }
}
