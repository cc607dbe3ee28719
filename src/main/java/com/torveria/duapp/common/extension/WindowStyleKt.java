/*
 * Configures a window to draw under the system bars. It fills the screen, sets whether content
 * fits system windows, the cutout mode, bar colors, contrast enforcement and light or dark bar
 * icons, choosing APIs by SDK level. It can also install an insets listener. The two helpers OR in
 * or mask out systemUiVisibility bits on the decor view, and applyWindowStyle uses them alongside
 * the newer WindowInsetsController calls.
 */
package com.torveria.duapp.common.extension;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WindowStyleKt {
    public static final void addSystemUiVisibility(@NotNull Window window, int flags) {
        View decorView = window.getDecorView();
        // Adds bits without clearing any that are already set.
        decorView.setSystemUiVisibility(flags | decorView.getSystemUiVisibility());
    }

    public static final void clearSystemUiVisibility(@NotNull Window window, int flags) {
        View decorView = window.getDecorView();
        // Clears only the given bits. For example, current 0x2100 with flags 0x2000 leaves 0x0100.
        decorView.setSystemUiVisibility((~flags) & decorView.getSystemUiVisibility());
    }

    /**
     * A null window makes this a no-op. A null lightStatusBar or lightNavigationBar leaves that
     * bar's icon style as it is, and below API 26 both are ignored.
     */
    public static final void applyWindowStyle(@Nullable Window window, boolean decorFitsSystemWindows, boolean statusBarContrastEnforced, boolean navigationBarContrastEnforced, @Nullable Boolean lightStatusBar, @Nullable Boolean lightNavigationBar, int statusBarColor, int navigationBarColor, @Nullable Function2<? super Integer, ? super Integer, Unit> onInsets) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        int sdkInt = Build.VERSION.SDK_INT;
        // 布局是否延伸到系统栏下
        if (sdkInt >= 35) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        } else if (sdkInt >= 30) {
            if (decorFitsSystemWindows) {
                clearSystemUiVisibility(window, 256);
            } else {
                addSystemUiVisibility(window, 256);
            }
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        } else if (decorFitsSystemWindows) {
            clearSystemUiVisibility(window, 1792);
        } else {
            addSystemUiVisibility(window, 1792);
        }
        // From API 28 the cutout mode is set whatever decorFitsSystemWindows is, and it is written
        // straight into the attributes object.
        if (sdkInt >= 28) {
            window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // This flag is added on every SDK level before the bar colors are set.
        window.addFlags(Integer.MIN_VALUE);
        // Contrast enforcement is applied only from API 29, so on older levels both booleans are
        // ignored.
        if (sdkInt >= 29) {
            window.setStatusBarContrastEnforced(statusBarContrastEnforced);
            window.setNavigationBarContrastEnforced(navigationBarContrastEnforced);
        }
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);
        if (lightStatusBar != null) {
            boolean light = lightStatusBar;
            // From API 30, both the legacy bit and the controller appearance are updated so they
            // agree. If the decor view has no controller, nothing changes for this bar.
            if (sdkInt >= 30) {
                WindowInsetsController controller = window.getDecorView().getWindowInsetsController();
                if (controller != null) {
                    if (light) {
                        addSystemUiVisibility(window, 8192);
                        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                    } else {
                        clearSystemUiVisibility(window, 8192);
                        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                    }
                }
            } else if (sdkInt >= 26) {
                // On API 26 to 29, a light status bar also clears flag 67108864 and re-adds
                // Integer.MIN_VALUE before setting the icon bit. The dark case only removes the
                // icon bit.
                if (light) {
                    window.clearFlags(67108864);
                    window.addFlags(Integer.MIN_VALUE);
                    addSystemUiVisibility(window, 8192);
                } else {
                    clearSystemUiVisibility(window, 8192);
                }
            }
        }
        if (lightNavigationBar != null) {
            boolean light = lightNavigationBar;
            if (sdkInt >= 30) {
                WindowInsetsController controller = window.getDecorView().getWindowInsetsController();
                if (controller != null) {
                    if (light) {
                        addSystemUiVisibility(window, 16);
                        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
                    } else {
                        clearSystemUiVisibility(window, 16);
                        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
                    }
                }
            } else if (sdkInt >= 26) {
                // Same pattern as the status bar, with flag 134217728 cleared and bit 16 for the
                // navigation bar icons.
                if (light) {
                    window.clearFlags(134217728);
                    window.addFlags(Integer.MIN_VALUE);
                    addSystemUiVisibility(window, 16);
                } else {
                    clearSystemUiVisibility(window, 16);
                }
            }
        }
        // The callback receives the top and bottom system-window insets on each dispatch. A null
        // callback installs nothing and leaves any existing listener in place.
        if (onInsets != null) {
            ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), new InsetsAndResultListener(onInsets));
        }
    }

    /**
     * Makes both bars fully transparent (color 0) with content drawn under them, no contrast
     * enforcement, and light icons on both bars. A null activity makes this a no-op.
     */
    public static void applyTransparentWindow(Activity activity, Function2 function2) {
        Boolean light = Boolean.TRUE;
        applyWindowStyle(activity != null ? activity.getWindow() : null, false, false, false, light, light, 0, 0, function2);
    }
}
