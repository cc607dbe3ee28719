/*
 * Routes lifecycle events to a MallActLivingLabel for the androidx lifecycle runtime: ON_PAUSE
 * calls its onPause and ON_RESUME calls its onResume. Every other event does nothing.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MallActLivingLabel_LifecycleAdapter implements GeneratedAdapter {
    public final MallActLivingLabel label;

    public MallActLivingLabel_LifecycleAdapter(MallActLivingLabel mallActLivingLabel) {
        this.label = mallActLivingLabel;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public final void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        // The pass made for ON_ANY observers returns at once, since no method here listens to
        // every event.
        if (onAny) {
            return;
        }
        Lifecycle.Event pauseEvent = Lifecycle.Event.ON_PAUSE;
        MallActLivingLabel mallActLivingLabel = this.label;
        if (event != pauseEvent) {
            // With a logger, a method runs only if approveCall accepts this name for the event, so
            // a call the logger has already recorded is skipped; with no logger it always runs.
            if (event == Lifecycle.Event.ON_RESUME && (!hasLogger || methodCallsLogger.approveCall("onResume", 1))) {
                mallActLivingLabel.onResume();
                return;
            }
            return;
        }
        if (!hasLogger || methodCallsLogger.approveCall("onPause", 1)) {
            mallActLivingLabel.onPause();
        }
    }
}
