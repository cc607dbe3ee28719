package com.facebook.window;

import android.view.Window;

public final class p_2 {
    /** Lets the content draw behind the system bars (API 30 and up). */
    public static void b(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
