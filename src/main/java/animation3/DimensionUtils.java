/*
 * Converts dp and sp sizes to pixels using the screen metrics in DisplayMetricsHolder. Those
 * metrics must be initialized first, or both methods throw IllegalStateException.
 */
package animation3;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.torveria.duapp.hawk.render.DisplayMetricsHolder;

import kotlin.jvm.JvmStatic;

public final class DimensionUtils {
    @JvmStatic
    public static final float dpToPx(float dp) {
        DisplayMetrics metrics = DisplayMetricsHolder.screenMetrics;
        if (metrics == null) {
            throw new IllegalStateException("DisplayMetricsHolder must be initialized with initDisplayMetricsIfNotInitialized or initDisplayMetrics".toString());
        }
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 10dp on a screen with density 2.0 gives 20px.
        return TypedValue.applyDimension(1, dp, metrics);
    }

    public static float defaultTextSizePx() {
        // Default text size of 14sp, converted to pixels.
        DisplayMetrics metrics = DisplayMetricsHolder.screenMetrics;
        if (metrics == null) {
            throw new IllegalStateException("DisplayMetricsHolder must be initialized with initDisplayMetricsIfNotInitialized or initDisplayMetrics".toString());
        }
        // Unit 2 is COMPLEX_UNIT_SP, so the result also follows the user's font scale.
        return TypedValue.applyDimension(2, 14f, metrics);
    }
}
