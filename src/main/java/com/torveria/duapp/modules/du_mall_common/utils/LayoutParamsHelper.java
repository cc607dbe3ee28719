/*
 * Adds a view to a parent layout while recording its size, margins and padding in a LayoutSize
 * registered for that view. The three addTo helpers take a bit mask that swaps chosen arguments
 * for defaults, then all of them funnel into addView. addView applies margins and padding through
 * LayoutSize, builds LayoutParams of the parent's own type, lets an optional callback adjust them,
 * then sets them and adds the view. Per the ViewGroup contract, a view that already has a parent
 * makes the final addView throw.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torveria.duapp.modules.du_mall_common.widget.pulllayout.EasyPullLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LayoutParamsHelper {
    /**
     * Mask bits replace arguments with defaults: 2 (width) and 4 (height) become -2, which is
     * WRAP_CONTENT; 8, 16, 32 and 64 zero the left, top, right and bottom margins; 128, 256 and
     * 512 zero the left, top and right padding; 2048 and 4096 drop the rects; 65536 forces
     * useDesignSize to true; 131072 drops the callback. Example: a mask of 10 gives a wrap-content
     * width and a zero left margin.
     */
    public static void addToConstraintLayout(ConstraintLayout constraintLayout, View view, int width, int height, int marginLeft, int marginTop, int marginRight, int marginBottom, int paddingLeft, int paddingTop, int paddingRight, Rect marginRect, Rect paddingRect, boolean useDesignSize, Function3 function3, int mask) {
        int paddingTopValue;
        int paddingRightValue;
        int dp = (mask & 2) != 0 ? -2 : width;
        int dp2 = (mask & 4) != 0 ? -2 : height;
        int dp3 = (mask & 8) != 0 ? 0 : marginLeft;
        int dp4 = (mask & 16) != 0 ? 0 : marginTop;
        int dp5 = (mask & 32) != 0 ? 0 : marginRight;
        int dp6 = (mask & 64) != 0 ? 0 : marginBottom;
        int dp7 = (mask & 128) != 0 ? 0 : paddingLeft;
        if ((mask & 256) != 0) {
            paddingTopValue = 0;
        } else {
            paddingTopValue = paddingTop;
        }
        if ((mask & 512) != 0) {
            paddingRightValue = 0;
        } else {
            paddingRightValue = paddingRight;
        }
        // Bottom padding is always passed as 0 here, and isScaled, ignoreMargin and ignorePadding
        // are always false.
        addView(constraintLayout, view, dp, dp2, dp3, dp4, dp5, dp6, dp7, paddingTopValue, paddingRightValue, 0, (mask & 2048) != 0 ? null : marginRect, (mask & 4096) != 0 ? null : paddingRect, false, false, false, (mask & 65536) != 0 ? true : useDesignSize, (mask & 131072) != 0 ? null : function3);
    }

    /**
     * Uses the same mask scheme as addToConstraintLayout, plus bit 1024, which zeroes
     * paddingBottom; this is the only helper that takes a bottom padding.
     */
    public static void addToFrameLayout(FrameLayout frameLayout, View view, int width, int height, int marginLeft, int marginTop, int marginRight, int marginBottom, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, Rect marginRect, Rect paddingRect, boolean useDesignSize, Function3 function3, int mask) {
        int dp = (mask & 2) != 0 ? -2 : width;
        int dp2 = (mask & 4) != 0 ? -2 : height;
        int dp3 = (mask & 8) != 0 ? 0 : marginLeft;
        int dp4 = (mask & 16) != 0 ? 0 : marginTop;
        int dp5 = (mask & 32) != 0 ? 0 : marginRight;
        int dp6 = (mask & 64) != 0 ? 0 : marginBottom;
        int dp7 = (mask & 128) != 0 ? 0 : paddingLeft;
        int dp8 = (mask & 256) != 0 ? 0 : paddingTop;
        int dp9 = (mask & 512) != 0 ? 0 : paddingRight;
        int dp10 = (mask & 1024) != 0 ? 0 : paddingBottom;
        addView(frameLayout, view, dp, dp2, dp3, dp4, dp5, dp6, dp7, dp8, dp9, dp10, (mask & 2048) != 0 ? null : marginRect, (mask & 4096) != 0 ? null : paddingRect, false, false, false, (mask & 65536) != 0 ? true : useDesignSize, (mask & 131072) != 0 ? null : function3);
    }

    public static void addToLinearLayout(LinearLayout linearLayout, View view, int width, int height, int marginLeft, int marginTop, int marginRight, int paddingLeft, int paddingRight, Rect marginRect, Rect paddingRect, boolean useDesignSize, Function3 function3, int mask) {
        int dp = (mask & 2) != 0 ? -2 : width;
        int dp2 = (mask & 4) != 0 ? -2 : height;
        int dp3 = (mask & 8) != 0 ? 0 : marginLeft;
        int dp4 = (mask & 16) != 0 ? 0 : marginTop;
        int dp5 = (mask & 32) != 0 ? 0 : marginRight;
        int dp6 = (mask & 128) != 0 ? 0 : paddingLeft;
        int dp7 = (mask & 512) != 0 ? 0 : paddingRight;
        // This helper has no bottom margin, top padding or bottom padding parameters, so those are
        // passed as 0, and bits 64, 256 and 1024 have no effect.
        addView(linearLayout, view, dp, dp2, dp3, dp4, dp5, 0, dp6, 0, dp7, 0, (mask & 2048) != 0 ? null : marginRect, (mask & 4096) != 0 ? null : paddingRect, false, false, false, (mask & 65536) != 0 ? true : useDesignSize, (mask & 131072) != 0 ? null : function3);
    }

    /**
     * The order matters: margins and padding go into layoutSize first, then the parent-specific
     * params are built from it, then the callback may edit them, and only then are they set and
     * the view added. W is an unchecked type, so the callback must expect the params class this
     * parent produces, or its use of them fails with ClassCastException.
     */
    public static final <T extends View, W extends ViewGroup.MarginLayoutParams> void addView(@NotNull ViewGroup viewGroup, @NotNull T t, int width, int height, int marginLeft, int marginTop, int marginRight, int marginBottom, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, @Nullable Rect marginRect, @Nullable Rect paddingRect, boolean isScaled, boolean ignoreMargin, boolean ignorePadding, boolean useDesignSize, @Nullable Function3<? super W, ? super T, ? super LayoutSize, Unit> function3) {
        ConstraintLayout.LayoutParams layoutParams;
        EasyPullLayout.LayoutParams layoutParams2;
        LinearLayout.LayoutParams layoutParams3;
        RelativeLayout.LayoutParams layoutParams4;
        ViewGroup.MarginLayoutParams params;
        LayoutSize layoutSize = new LayoutSize(width, height);
        LayoutSize.Companion.register(layoutSize, t);
        layoutSize.isScaled = isScaled;
        layoutSize.useDesignSize = useDesignSize;
        if (!ignoreMargin) {
            // A caller-supplied marginRect is adopted as it is, and the four margin ints are
            // ignored; otherwise the ints fill the existing rect or a new one.
            if (marginRect == null) {
                Rect rect = layoutSize.marginRect;
                if (rect == null) {
                    layoutSize.marginRect = new Rect(marginLeft, marginTop, marginRight, marginBottom);
                    layoutSize.applyMargin(t);
                } else {
                    rect.set(marginLeft, marginTop, marginRight, marginBottom);
                    layoutSize.applyMargin(t);
                }
            } else {
                layoutSize.marginRect = marginRect;
                layoutSize.applyMargin(t);
            }
        } else {
            // With ignoreMargin set, neither the rect nor the ints are applied and only the flag
            // is recorded; padding below follows the same pattern.
            layoutSize.ignoreMargin = true;
        }
        if (!ignorePadding) {
            if (paddingRect == null) {
                layoutSize.setPaddingRect(t, paddingLeft, paddingTop, paddingRight, paddingBottom);
            } else {
                layoutSize.paddingRect = paddingRect;
                layoutSize.applyPadding(t);
            }
        } else {
            layoutSize.ignorePadding = true;
        }
        // The instanceof checks run in this order, so a parent that matches more than one type
        // takes the first branch; EasyPullLayout is tested before the standard layouts.
        if (viewGroup instanceof EasyPullLayout) {
            ViewGroup.LayoutParams layoutParams5 = t.getLayoutParams();
            // Copying the existing MarginLayoutParams keeps the view's earlier settings, then
            // width and height are overwritten from layoutSize. Type -1 is set only on this copied
            // path; the fresh constructor keeps its default.
            if (layoutParams5 instanceof ViewGroup.MarginLayoutParams) {
                layoutParams2 = new EasyPullLayout.LayoutParams((ViewGroup.MarginLayoutParams) layoutParams5);
                layoutParams2.type = -1;
                layoutParams2.width = layoutSize.getWidth();
                layoutParams2.height = layoutSize.getHeight();
            } else {
                layoutParams2 = new EasyPullLayout.LayoutParams(layoutSize.getWidth(), layoutSize.getHeight());
            }
            // Margins from layoutSize overwrite the copied ones, padding is reapplied to the view,
            // and the current ScreenSizeUtils.screenWidth is stored as lastScreenWidth.
            LayoutSize.Companion.applyMargins(layoutSize, layoutParams2);
            LayoutSize.Companion.applyPadding(layoutSize, t);
            layoutSize.lastScreenWidth = ScreenSizeUtils.screenWidth;
            LayoutSize.Companion.register(layoutSize, t);
            params = layoutParams2;
        } else if (viewGroup instanceof LinearLayout) {
            ViewGroup.LayoutParams layoutParams6 = t.getLayoutParams();
            if (layoutParams6 instanceof ViewGroup.MarginLayoutParams) {
                layoutParams3 = new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) layoutParams6);
                layoutParams3.width = layoutSize.getWidth();
                layoutParams3.height = layoutSize.getHeight();
            } else {
                layoutParams3 = new LinearLayout.LayoutParams(layoutSize.getWidth(), layoutSize.getHeight());
            }
            LayoutSize.Companion.applyMargins(layoutSize, layoutParams3);
            LayoutSize.Companion.applyPadding(layoutSize, t);
            layoutSize.lastScreenWidth = ScreenSizeUtils.screenWidth;
            LayoutSize.Companion.register(layoutSize, t);
            params = layoutParams3;
        } else if (viewGroup instanceof RelativeLayout) {
            ViewGroup.LayoutParams layoutParams7 = t.getLayoutParams();
            if (layoutParams7 instanceof ViewGroup.MarginLayoutParams) {
                layoutParams4 = new RelativeLayout.LayoutParams((ViewGroup.MarginLayoutParams) layoutParams7);
                layoutParams4.width = layoutSize.getWidth();
                layoutParams4.height = layoutSize.getHeight();
            } else {
                layoutParams4 = new RelativeLayout.LayoutParams(layoutSize.getWidth(), layoutSize.getHeight());
            }
            LayoutSize.Companion.applyMargins(layoutSize, layoutParams4);
            LayoutSize.Companion.applyPadding(layoutSize, t);
            layoutSize.lastScreenWidth = ScreenSizeUtils.screenWidth;
            LayoutSize.Companion.register(layoutSize, t);
            params = layoutParams4;
        } else if (viewGroup instanceof FrameLayout) {
            // FrameLayout and the final fallback hand the whole build to LayoutSize's factory
            // methods instead of the copy-then-apply steps the other branches use.
            params = layoutSize.createFrameLayoutParams(t);
        } else if (viewGroup instanceof ConstraintLayout) {
            ViewGroup.LayoutParams layoutParams8 = t.getLayoutParams();
            if (layoutParams8 instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams8;
                // The copy is made through the plain ViewGroup.LayoutParams reference, so
                // setMargins carries the old margins across explicitly before layoutSize's margins
                // are applied.
                layoutParams = new ConstraintLayout.LayoutParams(layoutParams8);
                layoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                layoutParams.width = layoutSize.getWidth();
                layoutParams.height = layoutSize.getHeight();
            } else {
                layoutParams = new ConstraintLayout.LayoutParams(layoutSize.getWidth(), layoutSize.getHeight());
            }
            LayoutSize.Companion.applyMargins(layoutSize, layoutParams);
            LayoutSize.Companion.applyPadding(layoutSize, t);
            layoutSize.lastScreenWidth = ScreenSizeUtils.screenWidth;
            LayoutSize.Companion.register(layoutSize, t);
            params = layoutParams;
        } else {
            params = layoutSize.createMarginLayoutParams(t);
        }
        // The callback sees the final params, the view and its LayoutSize before setLayoutParams,
        // so any edits it makes are in place when the view is added.
        if (function3 != null) {
            function3.invoke((W) params, t, layoutSize);
        }
        t.setLayoutParams(params);
        viewGroup.addView(t);
    }
}
