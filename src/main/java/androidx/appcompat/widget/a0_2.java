package androidx.appcompat.widget;

import android.text.StaticLayout;
import android.text.TextPaint;

public final class a0_2 {
    /** A builder of the first end characters of the five-line sample "1\n2\n3\n4\n5". */
    public static StaticLayout.Builder a(int end, TextPaint paint, int width) {
        return StaticLayout.Builder.obtain("1\n2\n3\n4\n5", 0, end, paint, width);
    }
}
