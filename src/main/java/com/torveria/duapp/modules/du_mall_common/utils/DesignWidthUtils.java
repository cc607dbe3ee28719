package com.torveria.duapp.modules.du_mall_common.utils;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.display.ScreenUtils;
import kotlin.Pair;

/**
 * 设计图px转px
 */
public final class DesignWidthUtils {

    /**
     * @description 设计图px转px
     */
    public static final int scaleWidthByMode(int i2, boolean z, boolean z2) {
        // When z2 is false the value is taken as dp. On a large screen, z picks dp (false) or
        // design scaling (true). Otherwise the value is always scaled from the 375-wide design.
        ConcurrentHashMap<FragmentActivity, CopyOnWriteArrayList<Pair<LayoutSize, WeakReference<View>>>> concurrentHashMap = LayoutSize.layoutListeners;
        boolean z3 = LayoutSize.isLargeScreen;
        return !z2 ? ScreenUtils.dpToPx(i2) : z3 ? !z ? ScreenUtils.dpToPx(i2) : scaleWidth(i2) : scaleWidth(i2);
    }

    public static final int scaleWidth(int i2) {
        // 按375宽的设计图等比缩放
        int baseWidth = ScreenSizeUtils.screenWidth;
        if (baseWidth <= 0) {
            // A non-positive base width falls back to the screen width with integer math, which
            // truncates: 1080 * 10 / 375 = 28.
            return (ScreenUtils.screenWidth * i2) / 375;
        }
        // Adding 0.5 before the cast rounds to nearest: base 1080 and i2 10 give 28.8, which
        // becomes 29.
        return (int) ((((baseWidth * 1.0f) * i2) / 375) + 0.5f);
    }

    /**
     * Bit 2 of i3 set means z2 was not given, so it defaults to true. z is always false here.
     */
    public static int scaleWidthDefault$default(int i2, int i3, boolean z2) {
        if ((i3 & 2) != 0) {
            z2 = true;
        }
        return scaleWidthByMode(i2, false, z2);
    }

    /** The form the layout code calls: i3 is the same defaults mask as above. */
    public static int scaleWidthDefault(int i2, int i3, boolean z2) {
        return scaleWidthDefault$default(i2, i3, z2);
    }

    /**
     * 对float类型转换，转换的像素值为px
     *
     * @param f2 原始ui给定的px
     * @return 当前屏幕对应的px
     */
    public static int scaleFloat(float f2, boolean z) {
        boolean z2 = LayoutSize.isLargeScreen;
        // Scales only when z is true and the screen is not large. Every other case converts f2 as
        // dp.
        if (!z) {
            return ScreenUtils.dpToPx(f2);
        }
        if (z2) {
            return ScreenUtils.dpToPx(f2);
        }
        int baseWidth = ScreenSizeUtils.screenWidth;
        if (baseWidth <= 0) {
            return (int) (ScreenUtils.screenWidth * f2 / 375);
        }
        return (int) ((((baseWidth * 1.0f) * f2) / 375) + 0.5f);
    }

    /**
     * A size given on a design designWidth px wide, in px of this screen; the defaults mask is
     * unused. For example, 10 on a 750 design on a 1080 px screen gives 14.4.
     */
    public static float getDesignWidthScaleFloat(float value, int mask, int designWidth) {
        return ScreenUtils.screenWidth * value / designWidth;
    }
}
