/*
 * Gives a view a rounded-rectangle outline of a fixed radius in px that covers its whole bounds,
 * and the helper installs it and turns on clipping so the view's drawing is cut to those corners.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    public static final int NONE = 0;

    public final int radius;

    public RoundOutlineProvider(int i2) {
        this.radius = i2;
    }

    /**
     * 圆角背景扩展类
     */
    public static final class RoundOutlineHelper {
        /**
         * @param i2  圆角半径 单位px
         * @param num 背景色
         */
        public static void applyRoundBackground(@NotNull View view, int i2, @Nullable Integer num) {
            if (num != null) {
                view.setBackgroundColor(num.intValue());
            }
            // The outline alone shapes only the shadow, and clipping to it in the next line is
            // what rounds the drawn content.
            view.setOutlineProvider(new RoundOutlineProvider(i2));
            view.setClipToOutline(true);
        }
    }

    @Override
    public final void getOutline(@Nullable View view, @Nullable Outline outline) {
        // With no view or no outline, the outline is left unchanged.
        if (view == null) {
            return;
        }
        if (outline == null) {
            return;
        }
        int i3 = 0;
        int width = view.getWidth();
        int height = view.getHeight();
        int i4 = this.radius;
        // The size is read at each call, so the rectangle follows the view's current width and
        // height.
        outline.setRoundRect(i3, i3, width, height, i4);
    }
}
