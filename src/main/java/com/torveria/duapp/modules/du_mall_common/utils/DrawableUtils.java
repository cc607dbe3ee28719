/*
 * Builds a rectangular GradientDrawable with a fill color, a corner radius and an optional stroke
 * or gradient. The short overload passes a bit mask that tells the long one which arguments to
 * replace with defaults.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * <p/>
 * 快捷创建GradientDrawable
 */
public final class DrawableUtils {

    /** A filled rounded rectangle (a stroke only when useStroke); the other values take their defaults. */
    public static GradientDrawable createGradientDrawable(int colorArgb, float corners, boolean useStroke) {
        // The mask 16|32|64|128 replaces the stroke width, stroke color, gradient colors and
        // orientation. When useStroke is true, the stroke therefore gets a DesignWidthUtils-scaled
        // width and a transparent color, and no gradient is applied.
        return createGradientDrawable(colorArgb, corners, useStroke, 0, 0, null, null, 16 | 32 | 64 | 128);
    }

    public static GradientDrawable createGradientDrawable(int colorArgb, float corners, boolean useStroke, int strokeWidth, int strokeColorArgb, int[] colorsArray, GradientDrawable.Orientation GradientOrientation, int type) {
        // Each set bit replaces its argument with a default whatever the caller passed. For
        // example, type 2|8 forces an opaque white fill and no stroke.
        if ((type & 2) != 0) {
            colorArgb = 0xFFFFFFFF;
        }
        if ((type & 4) != 0) {
            corners = (float) DesignWidthUtils.scaleWidthDefault(2, 3, false);
        }
        if ((type & 8) != 0) {
            useStroke = false;
        }
        if ((type & 16) != 0) {
            strokeWidth = DesignWidthUtils.scaleWidthDefault(2, 3, false);
        }
        if ((type & 32) != 0) {
            strokeColorArgb = 0x00000000;
        }
        if ((type & 64) != 0) {
            colorsArray = new int[0];
        }
        if ((type & 128) != 0) {
            GradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(colorArgb);
        // colorsArray must be non-null unless bit 64 is set. An empty array keeps the solid fill,
        // while a non-empty one replaces it with a gradient in the given orientation.
        if (!(colorsArray.length == 0)) {
            gradientDrawable.setColors(colorsArray);
            gradientDrawable.setOrientation(GradientOrientation);//设置渐变方向
        }
        gradientDrawable.setCornerRadius(corners);
        if (useStroke) {
            gradientDrawable.setStroke(strokeWidth, strokeColorArgb);//设置边框大小厚度和颜色
        }
        return gradientDrawable;
    }
}
