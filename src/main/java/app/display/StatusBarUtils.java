/*
 * Switches status bar icons between dark and light, and the navigation bar between light and dark,
 * by editing window flags. setStatusBarDarkMode first applies a vendor-specific flag through
 * reflection, chosen by RomUtils.getRomType. Then, on API 23 and up, it rewrites the standard
 * system UI visibility bits. Reflection failures are swallowed, so the standard step still runs
 * after them.
 */
package app.display;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.rom.RomUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class StatusBarUtils {

    public static void setStatusBarDarkMode(Window window, boolean dark, boolean isFooding) {
        int type = RomUtils.getRomType();
        // 1: MIUI, 2: Meizu
        if (type == 1) {
            Class<? extends Window> clazz = window.getClass();
            try {
                int darkModeFlag;
                // The MIUI flag lives on a hidden class and is read as a static int, so the object
                // passed to getInt is ignored.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags takes a value and a mask: passing the flag as the mask, with
                // either the flag or 0 as the value, sets or clears just that bit.
                extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            if (window != null) {
                try {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    // The bit is static, hence null; meizuFlags is per instance and is read from
                    // the window's current attributes.
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    if (dark) {
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }
                    meizuFlags.setInt(lp, value);
                    // setAttributes makes the window apply the changed params.
                    window.setAttributes(lp);
                } catch (Exception ignored) {

                }
            }
        }
        View decorView = window.getDecorView();
        // Only the status bar and layout bits are replaced; other flags such as the light
        // navigation bar are kept. Below API 23 only the vendor path has any effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int keep = decorView.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // Resulting bits besides keep: dark with isFooding gives LAYOUT_FULLSCREEN and
            // LIGHT_STATUS_BAR, and dark alone gives LIGHT_STATUS_BAR. Light with isFooding gives
            // LAYOUT_STABLE and LAYOUT_FULLSCREEN, and light alone gives LAYOUT_STABLE.
            // LIGHT_STATUS_BAR is what turns the icons dark.
            if (dark) {
                if (isFooding) {
                    decorView.setSystemUiVisibility(keep | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else
                    decorView.setSystemUiVisibility(keep | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                if (isFooding) {
                    decorView.setSystemUiVisibility(keep | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else
                    decorView.setSystemUiVisibility(keep | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }

    }

    public static void setLightNavigationBar(@NonNull Window window, boolean light) {
        // Below API 26 the call does nothing; otherwise only the light navigation bar bit is set
        // or cleared, and all other visibility flags are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decorView = window.getDecorView();
            int sysUiVis = decorView.getSystemUiVisibility();
            if (light) {
                sysUiVis |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                sysUiVis &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            decorView.setSystemUiVisibility(sysUiVis);
        }
    }

}
