package androidx.lifecycle;

import android.widget.TextView;

import java.util.List;

public final class c_2 {
    /** The element offset places before the end of the list: a(1, list) is its last element. */
    public static Object a(int offset, List list) {
        return list.get(list.size() - offset);
    }

    /** Shows prefix followed by value in the text view. */
    public static void c(String prefix, Object value, TextView textView) {
        textView.setText(prefix + value);
    }
}
