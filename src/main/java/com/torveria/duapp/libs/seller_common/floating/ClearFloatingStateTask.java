/*
 * Tears down the floating assistant completely. It cancels the pending hide, detaches the view
 * from its activity and unregisters the lifecycle tracker from the application. It then resets
 * each FloatingViewManager field it touches to an empty default.
 */
package com.torveria.duapp.libs.seller_common.floating;

import android.app.Application;

import kotlin.collections.MapsKt;

public final class ClearFloatingStateTask implements Runnable {
    @Override
    public final void run() {
        FloatingViewManager.mainHandler.removeCallbacks(FloatingViewManager.hideRunnable);
        FloatingViewManager.detachFromActivity();
        Application targetApplication = FloatingViewManager.application;
        if (targetApplication != null) {
            // This unregistration has to happen before application is set to null, because after
            // that no reference to unregister from remains.
            targetApplication.unregisterActivityLifecycleCallbacks(FloatingViewManager.lifecycleTracker);
        }
        FloatingViewManager.application = null;
        FloatingViewManager.floatingView = null;
        FloatingViewManager.currentActivity = null;
        FloatingViewManager.isEnabled = false;
        FloatingViewManager.isPendingRestore = false;
        FloatingViewManager.pendingActivity = null;
        FloatingViewManager.extraParams = MapsKt.emptyMap();
        FloatingViewManager.startedActivityCount = 0;
        FloatingViewManager.isForeground = false;
    }
}
