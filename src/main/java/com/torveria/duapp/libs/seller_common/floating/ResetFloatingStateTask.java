/*
 * Disables the floating assistant, clears its pending restore, pending activity and extra params,
 * and then detaches it, leaving the application registration and the view in place.
 */
package com.torveria.duapp.libs.seller_common.floating;

import kotlin.collections.MapsKt;

public final class ResetFloatingStateTask implements Runnable {
    @Override
    public final void run() {
        FloatingViewManager.isEnabled = false;
        FloatingViewManager.isPendingRestore = false;
        FloatingViewManager.pendingActivity = null;
        FloatingViewManager.extraParams = MapsKt.emptyMap();
        FloatingViewManager.detachFromActivity();
    }
}
