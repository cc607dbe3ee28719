/*
 * Status-bar helpers for a window: one turns dark status-bar icons on or off on Android 6.0 and
 * later, the other makes the status bar transparent and lets content extend beneath it.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public final class WindowUtils {

    public static void setStatusBarDarkIcon(@NonNull Window window, boolean dark) {
        // Below Android 6.0 the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int systemUiVisibility;
            // The light-status-bar flag only takes effect when the window draws system bar
            // backgrounds and is not translucent, so these two flag changes come first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            View view = window.getDecorView();
            // Reads the current bitmask so that only the light-status-bar bit changes; dark = true
            // sets that bit, which gives dark icons.
            systemUiVisibility = view.getSystemUiVisibility();
            if (dark) {
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            view.setSystemUiVisibility(systemUiVisibility);
        }
    }

    /**
     * Lets content draw under a transparent status bar. Existing visibility flags are kept by
     * OR-ing. On API 28 and later the attributes let the window draw into the display cutout on
     * the short edges before being set back on the window.
     */
    public static void setTransparentStatusBar(@NonNull Window window) {
        int systemUiVisibility;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The transparent color is honored only because of the two flag changes made just above.
        window.setStatusBarColor(Color.TRANSPARENT);
        systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(systemUiVisibility);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            WindowManager.LayoutParams lp = attributes;
            window.setAttributes(lp);
        }
    }
}
