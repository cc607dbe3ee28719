package androidx.camera.video.internal;

import android.widget.TextView;

import java.util.Arrays;

public final class b_2 {
    /** Shows prefix followed by value in the text view. */
    public static void b(String prefix, Object value, TextView textView) {
        textView.setText(prefix + value);
    }

    /** Shows format filled with the first count of args in the text view. */
    public static void d(Object[] args, int count, String format, TextView textView) {
        textView.setText(String.format(format, Arrays.copyOf(args, count)));
    }

    /** label1, count, label2, value, label3 as one string: a(2, "n:", " url:(", "u", ")") gives "n:2 url:(u)". */
    public static String a(int count, String label1, String label2, String value, String label3) {
        return label1 + count + label2 + value + label3;
    }
}
