package toast;

import android.os.Build;
import android.widget.Toast;

import java.lang.reflect.Field;

import app.toast.CustomToast;

public final class ToastCompat {
    public static final int defaultFlags;

    /** The app toast that the toast init made this fix-up for. */
    public CustomToast toast;

    // Makes Toast's TN handler field accessible on Android 7.0 and 7.1
    static {
        defaultFlags = 0;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // Only API 24 and 25 reach the reflection; a missing field or refused access is
            // swallowed and defaultFlags stays 0.
            if (sdkInt == 24 || sdkInt == 25) {
                Field field = Toast.class.getDeclaredField("mTN");
                field.setAccessible(true);
                Class<?> tnClass = field.getType();
                field = tnClass.getDeclaredField("mHandler");
                field.setAccessible(true);
            }
        } catch (Exception ignored) {
        }
    }
}
