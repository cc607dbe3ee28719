/*
 * Turns off the system-enforced contrast behind the navigation bar for the given window.
 */
package com.torveria.duapp.modules.imagepicker;

import android.view.Window;

public final class NavigationBarContrastHelper {
    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
