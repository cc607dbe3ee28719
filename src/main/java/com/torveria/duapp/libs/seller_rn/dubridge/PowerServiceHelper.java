/*
 * Fetches the PowerManager system service for an activity and returns it as Object, so callers
 * must cast it.
 */
package com.torveria.duapp.libs.seller_rn.dubridge;

import android.app.Activity;
import android.os.PowerManager;

public final class PowerServiceHelper {
    public static Object getPowerManager(Activity activity) {
        return activity.getSystemService(PowerManager.class);
    }
}
