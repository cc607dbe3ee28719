/*
 * Sets the status bar to dark or light content. For MIUI and Flyme, as classified by RomUtils, it
 * sets vendor window flags through reflection; on Android 6.0 and later it then overwrites the
 * decor view's system UI visibility. RomUtils returns 3 on every Android 6.0+ device, so the
 * vendor branches run only on older systems, where the final visibility step is skipped.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * @Description: 状态栏工具类
 */
public final class StatusBarUtils {
    public static void setStatusBarDarkMode(Window window, boolean isDarkMode) {
        int romType = RomUtils.getRomType();
        if (romType != 1) {
            if (romType == 2 && window != null) {
                try {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    int darkFlagValue = darkFlag.getInt(null);
                    // Sets or clears only the dark-icon bit in meizuFlags and keeps the other
                    // bits. Any reflection failure here is dropped silently.
                    int flags = meizuFlags.getInt(lp);
                    if (isDarkMode) {
                        flags |= darkFlagValue;
                    } else {
                        flags &= ~darkFlagValue;
                    }
                    meizuFlags.setInt(lp, flags);
                    window.setAttributes(lp);
                } catch (Exception e) {
                }
            }
        } else {
            Class<? extends Window> windowClass = window.getClass();
            try {
                Class<?> layoutParamsExCls = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field darkModeFlag = layoutParamsExCls.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlagValue = darkModeFlag.getInt(layoutParamsExCls);
                // The second argument is always the flag; the first argument is the flag when
                // isDarkMode is true and 0 otherwise.
                windowClass.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE).invoke(window, isDarkMode ? darkModeFlagValue : 0, darkModeFlagValue);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        View decorView = window.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isDarkMode) {
                // Each branch replaces the whole visibility bitmask with a fixed value, so any
                // flags set earlier on the decor view are discarded.
                decorView.setSystemUiVisibility(9216);
            } else {
                decorView.setSystemUiVisibility(1280);
            }
        }
    }
}
