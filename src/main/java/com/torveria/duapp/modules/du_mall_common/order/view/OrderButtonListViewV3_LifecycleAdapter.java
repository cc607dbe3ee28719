/*
 * Lifecycle adapter in the androidx.lifecycle generated style that forwards ON_DESTROY from the
 * owner to the V3 list view's onPageDestroy.
 */
package com.torveria.duapp.modules.du_mall_common.order.view;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class OrderButtonListViewV3_LifecycleAdapter implements GeneratedAdapter {
    public final OrderButtonListViewV3 view;

    public OrderButtonListViewV3_LifecycleAdapter(OrderButtonListViewV3 orderButtonListViewV3) {
        this.view = orderButtonListViewV3;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public final void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean z, MethodCallsLogger methodCallsLogger) {
        boolean z2 = methodCallsLogger != null;
        // The "any event" pass has no matching handler on this view, so nothing is done for it.
        if (z) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // A logger, when given, approves the no-argument call so it runs at most once per
            // dispatch; a null logger means it runs directly.
            if (!z2 || methodCallsLogger.approveCall("onPageDestroy", 1)) {
                this.view.onPageDestroy();
            }
        }
    }
}
