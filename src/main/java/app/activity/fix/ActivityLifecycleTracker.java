package app.activity.fix;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

import app.monitor.ActivityLifecycleAdapter;

/**
 * Keeps the activities that are alive, in the order they were created, for the compat hooks of
 * the activity manager (API 24 to 28).
 */
public final class ActivityLifecycleTracker extends ActivityLifecycleAdapter {
    public static final CopyOnWriteArrayList<Activity> activities = new CopyOnWriteArrayList<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
