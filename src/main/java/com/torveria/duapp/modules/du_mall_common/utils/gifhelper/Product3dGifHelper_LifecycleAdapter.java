/*
 * Forwards lifecycle events from the owner to Product3dGifHelper, so the helper's onDestroy runs
 * when the owner is destroyed; no other event reaches the helper.
 */
package com.torveria.duapp.modules.du_mall_common.utils.gifhelper;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class Product3dGifHelper_LifecycleAdapter implements GeneratedAdapter {
    public final Product3dGifHelper mReceiver;

    public Product3dGifHelper_LifecycleAdapter(Product3dGifHelper product3dGifHelper) {
        this.mReceiver = product3dGifHelper;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public final void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean z, MethodCallsLogger methodCallsLogger) {
        boolean z2 = methodCallsLogger != null;
        // The any-event pass has no work here, so only the per-event pass below acts.
        if (z) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the call goes straight through; with one, approveCall keeps
            // onDestroy from running twice in one dispatch.
            if (!z2 || methodCallsLogger.approveCall("onDestroy", 1)) {
                this.mReceiver.onDestroy();
            }
        }
    }
}
