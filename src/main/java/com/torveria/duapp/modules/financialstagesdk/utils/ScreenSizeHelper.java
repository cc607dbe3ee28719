/*
 * Decides whether the current screen counts as large and, if it does, returns a fixed target size
 * in pixels. getLargeScreenSize treats a configuration width of 525 dp or more as large. It
 * reports the screen metrics once per large or normal state through static flags on
 * ScreenSizeUtils, then picks one of two sizes from the smaller screen dimension. isLargeScreen is
 * true only when both dimensions of that size are above zero.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Size;

import androidx.fragment.app.FragmentActivity;

import app.display.ScreenUtils;
import app.log2.AppLogger;

import com.torveria.duapp.libs.bpm.BM;

import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 大屏单双列适配
 */
public final class ScreenSizeHelper {
    @NotNull
    public static Size getLargeScreenSize(@NotNull FragmentActivity currentActivity) {
        int screenWidth = ScreenSizeUtils.getScreenWidth(currentActivity);
        int widthDp = 0;
        // A null activity falls back to the system resources' configuration, and in that case no
        // report is sent.
        if (currentActivity == null) {
            Resources systemResource2 = Resources.getSystem();
            Configuration configuration2 = systemResource2.getConfiguration();
            widthDp = configuration2.screenWidthDp;
        } else {
            Resources resources = currentActivity.getResources();
            Configuration configuration1 = resources.getConfiguration();
            widthDp = configuration1.screenWidthDp;
        }
        // ==大屏逻辑只考虑宽度==
        boolean isLargeScreen;
        // Only width counts: a 600 dp wide portrait tablet is large, while a 411 dp phone is not.
        isLargeScreen = widthDp >= 525; // dp
        // ==上报
        if (currentActivity != null) {
            // 大屏与非大屏各只上报一次
            boolean shouldReport = true;
            // initialized marks the large-screen report as sent and enabled the normal
            // one, so each is sent at most once.
            if (isLargeScreen && !ScreenSizeUtils.initialized) {
                ScreenSizeUtils.initialized = true;
            } else if (isLargeScreen || ScreenSizeUtils.enabled) {
                // Later calls in a state that has already been reported skip the report but still
                // log and compute the size.
                shouldReport = false;
            } else {
                ScreenSizeUtils.enabled = true;
            }
            if (shouldReport) {
                DisplayMetrics metrics = new DisplayMetrics();
                // getRealMetrics gives the full display in pixels, including system bar areas.
                currentActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                // ==列表项宽度计算
                int gridCellWidth;
                if (!isLargeScreen) {
                    gridCellWidth = ScreenUtils.pxToDp(metrics.widthPixels / 2.0f); // 2列
                } else {
                    // (屏幕宽度 - 40dp边距) / 3 (列数)
                    int currentWidth = metrics.widthPixels - DimenUtils.dpToPx(40);
                    gridCellWidth = ScreenUtils.pxToDp(currentWidth / 3.0f); // 3列
                }
                // ==px-dp
                int screenWidthDp = ScreenUtils.pxToDp(metrics.widthPixels); // 屏幕宽度dp
                // ==埋点上报
                Map param = MapsKt.mapOf(new Pair[]{TuplesKt.to("isLargeScreen", isLargeScreen ? "1" : "0"),
                        TuplesKt.to("screenWidth", String.valueOf(screenWidthDp)),
                        TuplesKt.to("mhListItemWidth", String.valueOf(gridCellWidth)),
                        TuplesKt.to("isLargeByWidth", isLargeScreen ? "1" : "0"),
                        TuplesKt.to("device", Build.DEVICE),
                        TuplesKt.to("model", Build.MODEL),
                        TuplesKt.to("width", String.valueOf(metrics.widthPixels)),
                        TuplesKt.to("height", String.valueOf(metrics.heightPixels)),
                        TuplesKt.to("xdpi", String.valueOf(metrics.xdpi)),
                        TuplesKt.to("ydpi", String.valueOf(metrics.ydpi)),
                        TuplesKt.to("density", String.valueOf(metrics.density))});
                Iterator iterator = param.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    AppLogger.info("mall_screen_display   " + entry.getKey() + ":" + entry.getValue());
                }
                BM.mall().report("mall_screen_display", param);
            }
        }
        // ==当前页面信息
        String simpleName = currentActivity != null ? currentActivity.getClass().getSimpleName() : null;
        String str = simpleName != null ? simpleName : "";
        AppLogger.info("isLargeScreenMall    currentActivity = " + str + "  isLargeScreen = " + isLargeScreen);
        // ==大屏
        int largeScreenWidth = 0;
        int largeScreenHeight = 0;
        // ==不是大屏
        if (!isLargeScreen) {
            // Below 525 dp the result is 0 by 0.
            return new Size(largeScreenWidth, largeScreenHeight);
        }
        // ==屏幕宽高
        int screenWidth1 = ScreenSizeUtils.getScreenWidth(currentActivity);
        int screenHeight = ScreenUtils.getScreenHeight(currentActivity);
        // ==大屏宽高判断： minWidthDp > 600dp  or  minDimensionDp>900dp
        int minWidthDp = DimenUtils.dpToPx(600);
        int i = Math.min(screenWidth1, screenHeight);
        int minDimensionDp = DimenUtils.dpToPx(900);
        // Example at density 2, with dimensions 1600 and 2560: 1600 is not over 1800 but is over
        // 1200, so the result is 880 by 1120. A smaller side of 1200 or less keeps the result at 0
        // by 0, even after the width test passed.
        if (i > minDimensionDp) {
            // If DimenUtils is not initialized, every dpToPx here returns 0, so this branch is
            // taken but the size is still 0 by 0.
            largeScreenWidth = DimenUtils.dpToPx(542);
            largeScreenHeight = DimenUtils.dpToPx(640);
        } else if (i > minWidthDp) {
            largeScreenWidth = DimenUtils.dpToPx(440);
            largeScreenHeight = DimenUtils.dpToPx(560);
        }
        return new Size(largeScreenWidth, largeScreenHeight);
    }

    public static boolean isLargeScreen(@NotNull FragmentActivity currentActivity) {
        // Each call runs getLargeScreenSize again, so it also logs, and it reports once per state.
        Size largeScreenSize = getLargeScreenSize(currentActivity);
        return largeScreenSize.getWidth() > 0 && largeScreenSize.getHeight() > 0;
    }
}
