package androidx.core.view;

import android.view.WindowManager;

public final class u0_2 {
    /** Lets the window draw into the display cutout on the short edges (API 28 and up). */
    public static void b(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
