/*
 * Picks a fixed dialog size in pixels from the screen width on large screens and returns 0 by 0
 * otherwise. isDialogSizeValid turns that result into a yes or no.
 */
package com.torveria.duapp.modules.du_mall_common.helper;

import android.util.Size;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils;

import app.display.ScreenUtils;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class DialogSizeHelper {
    @NotNull
    public static final Size getDialogSize(@NotNull FragmentActivity activity) {
        boolean hasLargeScreenReported = MallScreenGridUtils.hasLargeScreenReported;
        if (!MallScreenGridUtils.isLargeScreenMall(activity)) {
            return new Size(0, 0);
        }
        int screenWidthPx = MallScreenGridUtils.getScreenWidthPx(activity);
        MallScreenGridUtils.getScreenWidthPx(activity);
        // The width used is the smaller of the pixel width and MallScreenGridUtils.cachedHeightDp.
        int screenWidth = RangesKt.coerceAtMost(screenWidthPx, MallScreenGridUtils.cachedHeightDp);
        // Above 900dp the size is 542 by 640dp, and above 600dp it is 440 by 560dp. At 600dp or
        // less, or on a screen that is not large, it is 0 by 0.
        return screenWidth > ScreenUtils.dpToPx(900) ? new Size(ScreenUtils.dpToPx(542), ScreenUtils.dpToPx(640)) : screenWidth > ScreenUtils.dpToPx(600) ? new Size(ScreenUtils.dpToPx(440), ScreenUtils.dpToPx(560)) : new Size(0, 0);
    }
    public static final boolean isDialogSizeValid(@NotNull FragmentActivity activity) {
        Size dialogSize = getDialogSize(activity);
        // True only for the two sized bands, because both fallbacks are 0 by 0.
        return dialogSize.getWidth() > 0 && dialogSize.getHeight() > 0;
    }
}
