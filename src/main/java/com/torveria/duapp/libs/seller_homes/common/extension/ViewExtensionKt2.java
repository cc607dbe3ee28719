/*
 * Helpers that add a view to a FrameLayout or LinearLayout with layout params built from arguments
 * and a defaults mask, and that attach a click listener built with a 500 ms value.
 */
package com.torveria.duapp.libs.seller_homes.common.extension;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

public final class ViewExtensionKt2 {
    // mask 中置位的参数使用默认值
    public static void addViewToFrameLayout(FrameLayout frameLayout, View view, boolean matchWidth, boolean matchHeight, int width, int height, int gravity, int topMargin, int rightMargin, int bottomMargin, int mask) {
        boolean fillWidth = (mask & 4) != 0 ? false : matchWidth;
        boolean fillHeight = (mask & 8) != 0 ? false : matchHeight;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; with bit 0x10 the explicit width is
        // ignored, so mask 0x14 gives -2 whatever matchWidth is, while mask 0x10 with matchWidth
        // true gives -1.
        int finalWidth = (mask & 0x10) != 0 ? (fillWidth ? -1 : -2) : width;
        int finalHeight = (mask & 0x20) != 0 ? (fillHeight ? -1 : -2) : height;
        // -1 is FrameLayout's unspecified gravity.
        int finalGravity = (mask & 0x40) != 0 ? -1 : gravity;
        int finalTopMargin = (mask & 0x100) != 0 ? 0 : topMargin;
        int finalRightMargin = (mask & 0x200) != 0 ? 0 : rightMargin;
        int finalBottomMargin = (mask & 0x400) != 0 ? 0 : bottomMargin;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(finalWidth, finalHeight, finalGravity);
        // The start margin is always 0 with no parameter for it, and rightMargin becomes the end
        // margin.
        layoutParams.setMarginStart(0);
        layoutParams.topMargin = finalTopMargin;
        layoutParams.setMarginEnd(finalRightMargin);
        layoutParams.bottomMargin = finalBottomMargin;
        // Index -1 appends the view after the existing children.
        frameLayout.addView(view, -1, layoutParams);
    }

    // mask 中置位的参数使用默认值
    public static void addViewToLinearLayout(LinearLayout linearLayout, View view, boolean matchWidth, int width, float weight, int marginStart, int marginTop, int marginEnd, int marginBottom, int mask) {
        boolean fillWidth = (mask & 4) != 0 ? false : matchWidth;
        int finalWidth = (mask & 0x10) != 0 ? (fillWidth ? -1 : -2) : width;
        float finalWeight = (mask & 0x80) != 0 ? 0.0f : weight;
        // Margin bits here are 0x100 to 0x800 for start, top, end and bottom, unlike the frame
        // helper, where 0x200 means right.
        int finalMarginStart = (mask & 0x100) != 0 ? 0 : marginStart;
        int finalMarginTop = (mask & 0x200) != 0 ? 0 : marginTop;
        int finalMarginEnd = (mask & 0x400) != 0 ? 0 : marginEnd;
        int finalMarginBottom = (mask & 0x800) != 0 ? 0 : marginBottom;
        // Height is always WRAP_CONTENT and gravity -1, with no parameters for either.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(finalWidth, -2);
        layoutParams.gravity = -1;
        layoutParams.weight = finalWeight;
        layoutParams.setMarginStart(finalMarginStart);
        layoutParams.topMargin = finalMarginTop;
        layoutParams.setMarginEnd(finalMarginEnd);
        layoutParams.bottomMargin = finalMarginBottom;
        linearLayout.addView(view, -1, layoutParams);
    }

    public static void clickWithThrottle(View view, Function1 block) {
        // setOnClickListener replaces any listener the view already had.
        view.setOnClickListener(new ThrottledClickListener(500L, block));
    }
}
