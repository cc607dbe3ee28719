/*
 * Observes lifecycle events for every activity in the application and forwards each one to a
 * shared ActivityTracker. The tracker then holds a weak reference to whichever activity most
 * recently reported any transition. All seven callbacks make the same call, so the tracked
 * activity is the last one created, started, resumed, paused, stopped, saved or destroyed, which
 * is not necessarily the one on screen.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * 最近回调的activity引用保存
     */
    public final ActivityTracker activityTracker;

    /**
     * The tracker is supplied and owned by the caller; this listener only writes into it.
     */
    public ActivityLifecycleListener(ActivityTracker activityTracker) {
        this.activityTracker = activityTracker;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(@NotNull Activity activity) {
        ActivityTracker.recordActivity(this.activityTracker, activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle bundle) {
        ActivityTracker.recordActivity(this.activityTracker, activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(@NotNull Activity activity) {
        ActivityTracker.recordActivity(this.activityTracker, activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(@NotNull Activity activity) {
        ActivityTracker.recordActivity(this.activityTracker, activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(@NotNull Activity activity) {
        ActivityTracker.recordActivity(this.activityTracker, activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(@NotNull Activity activity) {
        // Even a destroyed activity becomes the tracked one, but the weak reference still lets it
        // be garbage-collected.
        ActivityTracker.recordActivity(this.activityTracker, activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(@NotNull Activity activity, Bundle bundle) {
        ActivityTracker.recordActivity(this.activityTracker, activity);
    }
}
