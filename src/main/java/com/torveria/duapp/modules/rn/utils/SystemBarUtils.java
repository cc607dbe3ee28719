/*
 * Adjusts the Android system bars. It detects whether a navigation bar exists and how tall it is,
 * and paints that bar white. It switches status-bar icons between dark and light through a MIUI
 * reflection hook, a Meizu reflection hook or the standard API 23 flag. ROM properties are read
 * once in the static block, and the navigation-bar and Meizu probes are stored in static fields
 * after their first run. applyImmersiveFlags chains the white navigation bar with dark navigation
 * icons.
 */
package com.torveria.duapp.modules.rn.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class SystemBarUtils {
    /**
     * Holds the qemu.hw.mainkeys property, read once at class load. The values "1" and "0"
     * override the framework resource in getNavigationBarHeight.
     */
    public static final String qemuMainKeys;
    /**
     * Stays null until setStatusBarDarkMode first probes for the Meizu field below API 23. Later
     * calls reuse the result.
     */
    public static Boolean meizuDarkIconSupported;
    /**
     * Stays null until getNavigationBarHeight first resolves it. Later calls reuse it instead of
     * probing again, whatever Context they pass.
     */
    public static Boolean hasNavigationBar;

    public static final Boolean isMiui;

    static {
        String rom = SystemPropertyReader.getSystemProperty("ro.miui.ui.version.name");
        // Only the exact names V6, V7 and V8 set this. Any other value leaves it false, and those
        // ROMs take the non-MIUI paths in setStatusBarDarkMode.
        isMiui = "V6".equals(rom)
                || "V7".equals(rom)
                || "V8".equals(rom);
        qemuMainKeys = SystemPropertyReader.getSystemProperty("qemu.hw.mainkeys");
    }

    // 获取底部导航栏高度
    @TargetApi(14)
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        Boolean hasNav = hasNavigationBar;
        if (hasNav == null) {
            Resources r = context.getResources();
            int id = r.getIdentifier("config_showNavigationBar", "bool", "android");
            // When the framework resource exists it decides first. qemu.hw.mainkeys may then
            // override it: "1" clears the bar, "0" forces one, and anything else keeps the
            // resource value.
            if (id != 0) {
                hasNav = r.getBoolean(id);

                String configKeys = qemuMainKeys;
                if ("1".equals(configKeys)) {
                    hasNav = false;
                } else if ("0".equals(configKeys)) {
                    hasNav = true;
                }
            } else {
                // Without that resource, a device that has no permanent menu key is assumed to
                // show an on-screen bar.
                hasNav = !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
            hasNavigationBar = hasNav;
        }

        int ret = 0;
        if (hasNav) {
            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. Any other orientation reads the
            // landscape dimension.
            int id = res.getIdentifier(res.getConfiguration().orientation == 1 ?
                    "navigation_bar_height" : "navigation_bar_height_landscape", "dimen", "android");
            // A missing dimension yields 0, the same result as having no bar, and
            // applyNavigationBarColor treats 0 as nothing to paint.
            ret = id > 0 ? res.getDimensionPixelSize(id) : 0;
        }
        return ret;
    }

    // 底部导航栏设置为白色
    public static void applyNavigationBarColor(Activity activity) {
        if (getNavigationBarHeight(activity) <= 0) {
            return;
        }

        // API 22 and above color the bar directly. API 21 and lower take the overlay path, and
        // each such call adds one more view to the decor view.
        if (Build.VERSION.SDK_INT > 21) {
            activity.getWindow().setNavigationBarColor(Color.WHITE);
        } else {
            // The translucent flag lets the window draw under the bar, so the white view pinned to
            // the bottom at bar height shows through it.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
            View mNavigationView = new View(activity);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    SystemBarUtils.getNavigationBarHeight(activity));
            lp.gravity = Gravity.BOTTOM;
            mNavigationView.setLayoutParams(lp);
            mNavigationView.setBackgroundColor(Color.WHITE);
            contentView.addView(mNavigationView);
        }
    }

    /**
     * 设置黑色状态栏字体
     *
     * @param activity
     * @param dark     true 为黑色图标，false 白色图标
     */
    public static void setStatusBarDarkMode(@NonNull Activity activity, boolean dark) {
        Window window = activity.getWindow();
        int sdkInt = Build.VERSION.SDK_INT;
        // On MIUI only the reflective setExtraFlags call is made, and any failure is swallowed,
        // leaving the icons unchanged.
        if (isMiui) {
            if (window != null) {
                try {
                    Class<? extends Window> clazz = window.getClass();
                    Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                    int darkModeFlag = field.getInt(layoutParams);
                    // setExtraFlags takes a value and a mask. Passing the flag as both sets it,
                    // and passing 0 with the flag as the mask clears it.
                    Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                    if (dark) {
                        extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
                    } else {
                        extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                    }
                } catch (Exception e) {

                }
            }
        } else {
            boolean isUseSecondSetUI;

            if (sdkInt >= 23) {
                isUseSecondSetUI = false;
            } else if (meizuDarkIconSupported != null) {
                isUseSecondSetUI = meizuDarkIconSupported;
            } else {
                // The probe runs once. A readable nonzero MEIZU_FLAG_DARK_STATUS_BAR_ICON marks
                // support, any reflection failure marks none, and either result is cached.
                try {
                    Field field = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    field.setAccessible(true);
                    isUseSecondSetUI = field.getInt(null) != 0;
                } catch (Exception e) {
                    isUseSecondSetUI = false;
                }
                meizuDarkIconSupported = isUseSecondSetUI;
            }

            if (isUseSecondSetUI) {
                if (window != null) {
                    try {
                        WindowManager.LayoutParams lp = window.getAttributes();

                        Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                        Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                        darkFlag.setAccessible(true);
                        meizuFlags.setAccessible(true);
                        int bit = darkFlag.getInt(null);
                        // The bit changes only in the attributes copy, so setAttributes must write
                        // it back before the window reflects it.
                        int value = meizuFlags.getInt(lp);
                        if (dark) {
                            value |= bit;
                        } else {
                            value &= ~bit;
                        }
                        meizuFlags.setInt(lp, value);
                        window.setAttributes(lp);
                    } catch (Exception e) {
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    // Light status-bar icons need the window to draw its own bar background, so
                    // this flag is added and translucency is cleared before the visibility bit
                    // changes.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    View decor = window.getDecorView();
                    int visibility = decor.getSystemUiVisibility();
                    if (dark) {
                        visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    } else {
                        visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    }
                    decor.setSystemUiVisibility(visibility);
                } else {
                    // Below API 23 without the Meizu field, only translucency is cleared and the
                    // dark argument has no effect.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
    }

    public static void applyImmersiveFlags(Activity activity) {
        try {
            int v = Build.VERSION.SDK_INT;
            // Below API 26 nothing changes, because the light navigation-bar flag needs API 26.
            // From 26 on, applyNavigationBarColor always takes its setNavigationBarColor path.
            if (v < 26) {
                return;
            }

            SystemBarUtils.applyNavigationBarColor(activity);
            Window window = activity.getWindow();
            if (v >= 26) {
                View decorView = window.getDecorView();
                // Dark navigation icons are requested even when applyNavigationBarColor returned
                // early for a zero bar height. Any exception is swallowed.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        } catch (Exception e) {
        }
    }
}
