package com.torveria.duapp.libs.duapm2.leaktrace.common;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** The activities that are alive (created, not yet destroyed), held weakly. */
public final class ActivityTracker {
    private final Map<Activity, Boolean> alive = Collections.synchronizedMap(new WeakHashMap<>());

    public void onCreated(Activity activity) {
        alive.put(activity, Boolean.TRUE);
    }

    public void onDestroyed(Activity activity) {
        alive.remove(activity);
    }
}
