package com.torveria.duapp.libs.duapm2.leaktrace.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Feeds an ActivityTracker from the application's activity lifecycle. */
public final class ActivityLifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    private final ActivityTracker tracker;

    public ActivityLifecycleWatcher(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        tracker.onCreated(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        tracker.onDestroyed(activity);
    }
}
