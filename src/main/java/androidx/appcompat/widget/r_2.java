package androidx.appcompat.widget;

import android.text.StaticLayout;
import android.text.TextPaint;

public final class r_2 {
    /** A builder of source up to end, wrapped at width. */
    public static StaticLayout.Builder a(CharSequence source, int end, TextPaint paint, int width) {
        return StaticLayout.Builder.obtain(source, 0, end, paint, width);
    }
}
