package com.blankj.utilcode.util;

import android.app.Activity;
import android.view.View;

public final class g_2 {
    public static void a(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void b(View view) {
        KeyboardUtils.hideSoftInput(view);
    }

    public static boolean c(Activity activity) {
        return KeyboardUtils.isSoftInputVisible(activity);
    }

    public static void d(View view) {
        KeyboardUtils.showSoftInput(view);
    }
}
