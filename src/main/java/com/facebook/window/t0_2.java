package com.facebook.window;

import android.app.Activity;
import android.view.WindowInsetsController;

public final class t0_2 {
    /** Light navigation bar icons, for a dark bar. */
    public static void a(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    /** Makes the activity translucent (API 30 and up); true when it took effect. */
    public static boolean b(Activity activity) {
        return activity.setTranslucent(true);
    }
}
