/*
 * Converts between dp and pixels and reads display sizes. The conversions depend on static fields
 * filled elsewhere: they read displayMetrics, or density for pxToDp, and return 0 until
 * initialized is true and appContext is non-null. The size readers ask the given activity or
 * context directly and return -1 on any exception. The many small overloads all forward to dpToPx
 * or dpToPxFloat.
 */
package app.display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.torveria.duapp.common.utils.AppVersionInfo;

public final class ScreenUtils {

    /**
     * Checked for null in isReady; the conversions read displayMetrics, not this context.
     */
    public static Context appContext;

    public static int screenWidth;

    public static int screenHeight;

    /**
     * Together with appContext, this gates every conversion through isReady.
     */
    public static boolean initialized;

    /**
     * Read only by pxToDp; the dp-to-px conversions take their scale from displayMetrics instead,
     * so both must be set.
     */
    public static float density;

    public static DisplayMetrics displayMetrics;

    public static boolean isReady() {
        return initialized && appContext != null;
    }

    public static int dpToPx(float dpValue) {
        if (!isReady()) return 0;
        // The cast truncates toward zero: at density 2.75, 1dp is 2.75px and becomes 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, displayMetrics);
    }

    public static int dpToPxRounded(float dpValue) {
        if (!isReady()) return 0;
        float pxValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, displayMetrics);
        // Rounds half away from zero: 1.5px becomes 2 and -1.5px becomes -2, where dpToPx would
        // give 1 and -1.
        return (int) ((pxValue >= 0) ? pxValue + 0.5f : pxValue - 0.5f);
    }

    public static int getScreenHeight(Activity activity) {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            // getRealMetrics reports the full display with system bars included. A null activity
            // throws inside the try and yields -1.
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            return metrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static int getScreenWidth(@NonNull Activity activity) {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            return metrics.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static int getStatusBarHeight(Context context) {
        try {
            Resources resources = context.getResources();
            // getIdentifier returns 0 when the platform has no such dimension, and
            // getDimensionPixelSize then throws, which ends in -1.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            return resources.getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static int pxToDp(float pxValue) {
        if (!isReady()) return 0;
        // Truncates: 100px at density 3 gives 33.
        return (int) (pxValue / density);
    }

    // Converts as dp when the flag is set, otherwise as sp.
    public static int toPxByMode(float rawValue) {
        if (!isReady()) return 0;

        // The sp unit also applies the user's font scale from displayMetrics, so the flag decides
        // whether text size settings change the result.
        return (int) (
                AppVersionInfo.fontScaleEnabled
                        ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rawValue, displayMetrics)
                        : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, rawValue, displayMetrics)
        );
    }

    // The names below are other forms that callers use. Each takes int or float dp; the int ones
    // truncate like dpToPx, the float ones keep the fraction.

    public static int dpToPx(int dpValue) {
        // Widens to float and reuses the float path, so the readiness check and truncation apply
        // unchanged.
        return dpToPx((float) dpValue);
    }

    public static int dpToPxRounded(int dpValue) {
        return dpToPxRounded((float) dpValue);
    }

    public static int dp2px(float dpValue) {
        return dpToPx(dpValue);
    }

    public static int dp2px(int dpValue) {
        return dpToPx((float) dpValue);
    }

    public static int dp(float dpValue) {
        return dpToPx(dpValue);
    }

    public static int dp(int dpValue) {
        return dpToPx((float) dpValue);
    }

    public static int dp2Px(float dpValue) {
        return dpToPx(dpValue);
    }

    public static int dp2Px(int dpValue) {
        return dpToPx((float) dpValue);
    }

    public static int dpToPxInt(float dpValue) {
        return dpToPx(dpValue);
    }

    public static int dpToPxInt(int dpValue) {
        return dpToPx((float) dpValue);
    }

    public static int dp2pxInt(float dpValue) {
        return dpToPx(dpValue);
    }

    public static int dp2pxInt(int dpValue) {
        return dpToPx((float) dpValue);
    }

    public static int intDpToPx(float dpValue) {
        return dpToPx(dpValue);
    }

    public static int intDpToPx(int dpValue) {
        return dpToPx((float) dpValue);
    }

    public static int dpIntToPx(float dpValue) {
        return dpToPx(dpValue);
    }

    public static int dpIntToPx(int dpValue) {
        return dpToPx((float) dpValue);
    }

    public static int dpFloatToPx(float dpValue) {
        return dpToPx(dpValue);
    }

    public static int dpFloatToPx(int dpValue) {
        return dpToPx((float) dpValue);
    }

    public static int floatDpToPx(float dpValue) {
        return dpToPx(dpValue);
    }

    public static int floatDpToPx(int dpValue) {
        return dpToPx((float) dpValue);
    }

    /**
     * Same conversion as dpToPx without the int cast; returns 0f when not ready.
     */
    public static float dpToPxFloat(float dpValue) {
        if (!isReady()) return 0f;
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, displayMetrics);
    }

    public static float dp2pxFloat(float dpValue) {
        return dpToPxFloat(dpValue);
    }

    public static float dp2pxFloat(int dpValue) {
        return dpToPxFloat((float) dpValue);
    }

    public static float dpf(float dpValue) {
        return dpToPxFloat(dpValue);
    }

    public static float dpf(int dpValue) {
        return dpToPxFloat((float) dpValue);
    }

    public static float dpF(float dpValue) {
        return dpToPxFloat(dpValue);
    }

    public static float dpF(int dpValue) {
        return dpToPxFloat((float) dpValue);
    }

    public static float dp2pxF(float dpValue) {
        return dpToPxFloat(dpValue);
    }

    public static float dp2pxF(int dpValue) {
        return dpToPxFloat((float) dpValue);
    }
}
