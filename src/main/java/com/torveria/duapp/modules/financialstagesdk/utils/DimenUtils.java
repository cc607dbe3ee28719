/*
 * Converts dp to whole pixels using static display metrics that this class does not set itself.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DimenUtils {
    public static boolean initialized;
    public static int heightPixels;
    public static int widthPixels;
    public static Context appContext;
    public static DisplayMetrics displayMetrics;

    public static int dpToPx(float dp) {
        // Returns 0 until initialized is true and appContext is set. The cast truncates: 1.5 dp at
        // density 2.75 gives 4.125, returned as 4.
        if (!initialized || appContext == null) {
            return 0;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }
}
