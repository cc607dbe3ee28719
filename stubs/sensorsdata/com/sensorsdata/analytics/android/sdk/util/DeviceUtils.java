// Stand-in for the Sensors Analytics SDK (not served by the registry): screen size lookup,
// {width, height} in pixels. Written from its callers.
package com.sensorsdata.analytics.android.sdk.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static int[] getDeviceSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
