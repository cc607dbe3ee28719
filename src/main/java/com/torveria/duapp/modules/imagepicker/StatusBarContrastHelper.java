/*
 * Turns off the system-enforced contrast behind the status bar for a window.
 */
package com.torveria.duapp.modules.imagepicker;

import android.view.Window;

public final class StatusBarContrastHelper {
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
