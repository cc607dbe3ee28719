package androidx.core.app;

import android.view.View;

public final class a3_2 {
    public static void c(int color, View view) {
        view.setOutlineAmbientShadowColor(color);
    }
}
