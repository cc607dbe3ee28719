/*
 * Changes how a Window's status and navigation bars look. Each method clears one window flag, adds
 * the Integer.MIN_VALUE flag, and sets or masks bits in the decor view's current system UI
 * visibility, so bits set elsewhere are kept.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * @description 更改窗口样式的工具类
 */
public final class WindowStyleUtils {
    /**
     * 将状态栏的文字颜色和图标颜色设为深色或恢复浅色
     * 仅适用于 android M 及以上
     */
    public static boolean setLightStatusBar(@NonNull Window window, boolean z) {
        // Below API 23 nothing changes and false is returned.
        if (Build.VERSION.SDK_INT >= 23) {
            window.addFlags(Integer.MIN_VALUE);
            window.clearFlags(67108864);
            // -8193 is every bit except 8192, so false clears only the bit that true sets.
            window.getDecorView().setSystemUiVisibility(z ? window.getDecorView().getSystemUiVisibility() | 8192 : window.getDecorView().getSystemUiVisibility() & -8193);
            return true;
        }
        return false;
    }

    /**
     * 将导航栏变为透明状态，内容延伸到导航栏下方
     * 仅适用于 android L 及以上
     */
    public static void setTransparentNavigationBar(@NonNull Window window) {
        window.clearFlags(134217728);
        window.addFlags(Integer.MIN_VALUE);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 256 | 512);
        // Colour 0 is fully transparent.
        window.setNavigationBarColor(0);
    }

    /**
     * 将状态栏变为透明状态，内容延伸到状态栏下方
     * 仅适用于 android L 及以上
     */
    public static void setTransparentStatusBar(@NonNull Window window) {
        window.clearFlags(67108864);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(0);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 1024 | 256);
        // From API 28 the window may also lay out into the display cutout on its short edges.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
    }
}
