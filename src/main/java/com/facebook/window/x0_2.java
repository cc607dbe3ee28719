package com.facebook.window;

import android.app.Activity;

public final class x0_2 {
    /** Makes the activity translucent (API 30 and up); true when it took effect. */
    public static boolean b(Activity activity) {
        return activity.setTranslucent(true);
    }

    /** Makes the activity translucent (API 30 and up); true when it took effect. */
    public static boolean c(Activity activity) {
        return activity.setTranslucent(true);
    }
}
