package androidx.appcompat.view.menu;

import android.content.res.Resources;

import java.util.Set;

public final class a_2 {
    /** dp in pixels on this device's display, rounded to the nearest pixel. */
    public static int a(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Adds the four texts to the set. */
    public static void d(Set<String> set, String first, String second, String third, String fourth) {
        set.add(first);
        set.add(second);
        set.add(third);
        set.add(fourth);
    }
}
