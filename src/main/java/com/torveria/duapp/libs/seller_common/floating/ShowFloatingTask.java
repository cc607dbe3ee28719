/*
 * Enables the floating assistant for an activity. If the activity's application differs from the
 * stored one, the lifecycle tracker is moved to the new application. It then stores the callbacks
 * and the activity, marks the app as foreground, and creates the circle view on first use. Finally
 * it attaches the view unless a restore is pending.
 */
package com.torveria.duapp.libs.seller_common.floating;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class ShowFloatingTask implements Runnable {
    public final Activity activity;
    public final Map callbacks;

    public ShowFloatingTask(FragmentActivity activity, LinkedHashMap callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        Application application = activity.getApplication();
        Application previousApplication = FloatingViewManager.application;
        // The tracker is unregistered from the old application first, so it does not stay
        // registered there after the switch.
        if (previousApplication != application) {
            Application.ActivityLifecycleCallbacks tracker = FloatingViewManager.lifecycleTracker;
            if (previousApplication != null) {
                previousApplication.unregisterActivityLifecycleCallbacks(tracker);
            }
            application.registerActivityLifecycleCallbacks(tracker);
            FloatingViewManager.application = application;
        }
        FloatingViewManager.isEnabled = true;
        // toMap builds a new map, so later changes to the caller's map do not reach extraParams.
        FloatingViewManager.extraParams = MapsKt.toMap(callbacks);
        FloatingViewManager.currentActivity = activity;
        FloatingViewManager.isForeground = true;
        // Raises the started-activity count to at least one: 0 becomes 1, and 3 stays 3.
        FloatingViewManager.startedActivityCount = RangesKt.coerceAtLeast(FloatingViewManager.startedActivityCount, 1);
        AiAssistantCircleContainer container = FloatingViewManager.floatingView;
        if (container == null) {
            container = new AiAssistantCircleContainer(activity);
            container.setOnClickAction(OpenAssistantPageAction.INSTANCE);
            FloatingViewManager.floatingView = container;
        }
        Activity activity = this.activity;
        if (!FloatingViewManager.isPendingRestore) {
            FloatingViewManager.attachToActivity(activity);
        }
    }
}
