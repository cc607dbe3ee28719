/*
 * Holds a weak reference to the most recently reported activity and lazily reads the app version
 * name from the package manager, using the OOM trace manager's context.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.torveria.duapp.libs.oomtrace.common.OomTraceManager;

import java.lang.ref.WeakReference;

/**
 * @Description : Activity信息管理类
 */
public final class ActivityTracker {

    public String versionName;
    public WeakReference<Activity> activityRef;

    /**
     * Keeps the existing reference when it already points at the same activity and allocates a new
     * one otherwise; a cleared reference, whose get() returns null, is always replaced.
     */
    public static void recordActivity(ActivityTracker activityTracker, Activity activity) {
        WeakReference<Activity> weakRef = activityTracker.activityRef;
        if (weakRef == null) {
            activityTracker.activityRef = new WeakReference<>(activity);
        } else {
            activityTracker.activityRef = weakRef.get() == activity ? activityTracker.activityRef
                    : new WeakReference<>(activity);
        }
    }

    public final String getVersionName() {
        // The value is cached after the first successful lookup; on failure the field is left as
        // it was and the next call tries again.
        if (TextUtils.isEmpty(this.versionName)) {
            try {
                this.versionName = OomTraceManager.getInstance().context.getPackageManager()
                        .getPackageInfo(OomTraceManager.getInstance().context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        return this.versionName;
    }
}
