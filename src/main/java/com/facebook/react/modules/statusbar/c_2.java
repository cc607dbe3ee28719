package com.facebook.react.modules.statusbar;

import android.view.WindowInsetsController;

public final class c_2 {
    /** Light status bar icons, for a dark bar. */
    public static void a(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
