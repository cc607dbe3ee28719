package androidx.appcompat.widget;

import android.text.StaticLayout;

public final class z_2 {
    public static StaticLayout.Builder b(StaticLayout.Builder builder, int maxLines) {
        return builder.setMaxLines(maxLines);
    }
}
