/*
 * Forwards lifecycle events from a LifecycleOwner to an IPCEventReceiverHelper through androidx's
 * GeneratedAdapter contract: ON_CREATE calls onCreate and ON_DESTROY calls onDestroy. Every other
 * event does nothing.
 */
package com.torveria.duapp.modules.du_mall_common.event;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class IPCEventReceiverHelper_LifecycleAdapter implements GeneratedAdapter {
    public final IPCEventReceiverHelper helper;

    public IPCEventReceiverHelper_LifecycleAdapter(IPCEventReceiverHelper iPCEventReceiverHelper) {
        this.helper = iPCEventReceiverHelper;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public final void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean z, MethodCallsLogger methodCallsLogger) {
        boolean z2 = methodCallsLogger != null;
        // When z is true, the dispatch pass is for ON_ANY-style observers. This adapter has none,
        // so it returns without calling anything.
        if (z) {
            return;
        }
        Lifecycle.Event event2 = Lifecycle.Event.ON_CREATE;
        IPCEventReceiverHelper iPCEventReceiverHelper = this.helper;
        if (event == event2) {
            // With a logger present, approveCall can turn down a method it has already approved
            // for this dispatch. This keeps onCreate from running twice. With no logger, the call
            // always goes through.
            if (!z2 || methodCallsLogger.approveCall("onCreate", 1)) {
                iPCEventReceiverHelper.onCreate();
                return;
            }
            return;
        }
        // Same guard for onDestroy; events other than these two fall through with no call.
        if (event == Lifecycle.Event.ON_DESTROY && (!z2 || methodCallsLogger.approveCall("onDestroy", 1))) {
            iPCEventReceiverHelper.onDestroy();
        }
    }
}
