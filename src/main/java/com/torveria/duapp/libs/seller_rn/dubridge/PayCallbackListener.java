/*
 * Records a payment result in an AtomicBoolean shared with PayDismissListener and reports a
 * success to React Native as (null, true). A failed result only sets the flag to false and sends
 * nothing, which leaves the cancel report to the dismiss listener.
 */
package com.torveria.duapp.libs.seller_rn.dubridge;

import com.facebook.react.bridge.Callback;
import com.torveria.duapp.modules.router.service.IPayService;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PayCallbackListener implements IPayService.ResultCallback {
    public final AtomicBoolean paid;
    public final Callback callback;

    public PayCallbackListener(AtomicBoolean paid, Callback callback) {
        this.paid = paid;
        this.callback = callback;
    }

    @Override // com.torveria.duapp.modules.router.service.IPayService.ResultCallback
    public final void onResult(boolean success) {
        this.paid.set(success);
        if (success) {
            Object[] args = new Object[2];
            args[0] = null;
            args[1] = Boolean.TRUE;
            this.callback.invoke(args);
        }
    }
}
