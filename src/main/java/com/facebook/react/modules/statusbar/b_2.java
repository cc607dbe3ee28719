package com.facebook.react.modules.statusbar;

import android.view.WindowInsetsController;

public final class b_2 {
    /** Dark status bar icons, for a light bar. */
    public static void a(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
