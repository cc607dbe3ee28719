/*
 * Gets the activity manager service from a context and returns it untyped, so callers must cast
 * it.
 */
package app.apm;

import android.app.ActivityManager;
import android.content.Context;

public final class ContextServices {

    public static Object getActivityManager(Context context) {
        return context.getSystemService(ActivityManager.class);
    }
}
