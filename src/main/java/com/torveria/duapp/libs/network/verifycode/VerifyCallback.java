/*
 * Receives the outcome of the cloud verification screen and passes it to every callback waiting in
 * PendingCallbacks. Success passes true; a close, whatever its code, or a failure passes false.
 */
package com.torveria.duapp.libs.network.verifycode;

import com.torveria.cloudpix.DuCloudPix;
import com.torveria.cloudpix.bean.ErrorBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class VerifyCallback implements DuCloudPix.DuCloudPixCallback {

    @Override
    public final void onSuccess() {
        for (Function1<Boolean, Unit> function1 : PendingCallbacks.callbacks) {
            function1.invoke(true);
        }
        // Clearing after the loop means each waiting callback hears exactly one outcome. Because
        // the list is shared, callbacks queued by different launches are all resolved by the same
        // outcome.
        PendingCallbacks.callbacks.clear();
    }

    @Override
    public final void onClosed(int code) {
        for (Function1<Boolean, Unit> function1 : PendingCallbacks.callbacks) {
            function1.invoke(false);
        }
        PendingCallbacks.callbacks.clear();
    }

    @Override
    public final void onFailed(@Nullable ErrorBean errorBean) {
        for (Function1<Boolean, Unit> function1 : PendingCallbacks.callbacks) {
            function1.invoke(false);
        }
        PendingCallbacks.callbacks.clear();
    }
}
