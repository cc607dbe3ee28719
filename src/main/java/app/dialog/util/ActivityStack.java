/*
 * Keeps a list of live activities in creation order. Application lifecycle callbacks add each
 * created activity once and remove it when destroyed. Callers use the shared INSTANCE to get the
 * newest activity, to match the system's top task to a tracked instance, or to finish them all and
 * end the process.
 */
package app.dialog.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

import java.util.LinkedList;
import java.util.List;

public final class ActivityStack implements Application.ActivityLifecycleCallbacks {
    public static final ActivityStack INSTANCE;
    /**
     * Holds activities oldest first. Only onActivityCreated adds to it, only onActivityDestroyed
     * removes from it, and exitApp drains it.
     */
    public LinkedList<Activity> activities;
    /**
     * Starts null and must be set before findTopActivity or IgnoredVersions reads it.
     */
    public Context context;

    /**
     * pop takes from the head, so activities finish oldest first; any already finishing are
     * skipped.
     */
    public final void exitApp() {
        while (!this.activities.isEmpty()) {
            Activity activity = this.activities.pop();
            if (!activity.isFinishing()) {
                ActivityAop.onPreFinish(activity,"com.torveria.duapp.libs.update.ActivityManager","exit");
                activity.finish();
            }
        }
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Returns the most recently created tracked activity, which need not be the resumed one, or
     * null when the list is empty.
     */
    public final Activity currentActivity() {
        return !this.activities.isEmpty() ? this.activities.getLast() : null;
    }

    public final Activity findTopActivity() {
        Activity activity = null;
        try {
            ActivityManager manager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
            ComponentName componentName = runningTaskInfos.get(0).topActivity;
            if (componentName != null && !this.activities.isEmpty()) {
                // Scans newest to oldest, so the latest instance of the top class wins.
                for (int i = this.activities.size() - 1; i >= 0; --i) {
                    activity = this.activities.get(i);
                    if (activity != null && activity.getClass().getName().equals(componentName.getClassName()))
                        break;
                    activity = null;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null context or an empty task list, is printed, and the
            // method returns whatever activity holds at that point.
            e.printStackTrace();
        }

        return activity;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!this.activities.contains(activity)) {
            this.activities.add(activity);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (this.activities.contains(activity)) {
            this.activities.remove(activity);
        }

    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    static {
        ActivityStack stack = new ActivityStack();
        stack.activities = new LinkedList<>();
        INSTANCE = stack;

    }
}
