/*
 * Asks the activity manager for at most five recent process start records, returned as a raw list.
 */
package app.apm;

import android.app.ActivityManager;

import java.util.List;

public final class ActivityManagerHelper {

    public static List getHistoricalStartReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessStartReasons(5);
    }
}
