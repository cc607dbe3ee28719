package androidx.core.app;

import android.view.View;

public final class b3_2 {
    public static void c(int color, View view) {
        view.setOutlineSpotShadowColor(color);
    }
}
