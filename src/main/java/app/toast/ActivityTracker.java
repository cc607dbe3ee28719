/*
 * Lifecycle callbacks that map live activities by a class-plus-hash key and record which one was
 * most recently created, started or resumed. WindowToast looks up that key to reach an activity's
 * window, and the toast's window is removed on every pause and every destroy.
 */
package app.toast;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.ArrayMap;

@TargetApi(19)
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final WindowToast toast;
    public final ArrayMap<String, Activity> activities;
    public String currentActivityKey;

    public static String keyOf(Object object) {
        // Class name plus hex hash code, e.g. hash code 255 appends "ff", so distinct instances of
        // one class get distinct keys unless their hash codes collide.
        return object.getClass().getName() + Integer.toHexString(object.hashCode());
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivityKey = keyOf(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.toast.removeWindow();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        String key = keyOf(activity);
        this.activities.remove(key);
        // Cleared only when the destroyed activity is the current one, so the toast does not look
        // up an entry that was just removed.
        if (keyOf(activity).equals(this.currentActivityKey)) {
            this.currentActivityKey = null;
        }

        this.toast.removeWindow();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivityKey = keyOf(activity);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        String key = this.currentActivityKey = keyOf(activity);
        this.activities.put(key, activity);
    }

    public ActivityTracker(WindowToast toast) {
        this.toast = toast;
        this.activities = new ArrayMap<>();
    }
}
