package com.facebook.window;

import android.view.WindowInsetsController;

public final class s0_2 {
    /** Dark navigation bar icons, for a light bar. */
    public static void a(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
