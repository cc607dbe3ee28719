/*
 * Converts dp values to pixels and reports a screen width capped at 1080.
 */
package app.imagepicker.util;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import android.util.TypedValue;

public final class ScreenUtils {
    public static int dpToPx(@Nullable Context context, float f) {
        if (context == null) {
            return 0;
        }
        // The result is truncated, so 16 dp at density 3.0 gives 48 px and a null context gives 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        if (context instanceof Activity) {
            // Uses the decor view's measured width, capped at 1080; a non-activity context gets
            // 1080.
            return Math.min(1080, ((Activity) context).getWindow().getDecorView().getMeasuredWidth());
        }
        return 1080;
    }
}
