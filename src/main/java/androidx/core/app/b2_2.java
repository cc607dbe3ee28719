package androidx.core.app;

import android.graphics.drawable.GradientDrawable;

public final class b2_2 {
    /** A new GradientDrawable of the given shape. */
    public static GradientDrawable a(int shape) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        return drawable;
    }

    /** b(3, "code:", "msg:", "x") gives "code:3msg:x". */
    public static String b(int code, String codeLabel, String messageLabel, String message) {
        return codeLabel + code + messageLabel + message;
    }
}
