/*
 * When the dialog is dismissed, this reports code -1 with a fixed cancel message unless the shared
 * flag records a successful payment. PayCallbackListener.onResult must set the flag before the
 * dismissal, or a completed payment is reported as cancelled.
 */
package com.torveria.duapp.libs.seller_rn.dubridge;

import android.content.DialogInterface;

import com.facebook.react.bridge.Callback;
import com.torveria.duapp.modules.rn.utils.ReactUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PayDismissListener implements DialogInterface.OnDismissListener {
    public final AtomicBoolean paid;
    public final Callback callback;

    public PayDismissListener(AtomicBoolean paid, Callback callback) {
        this.paid = paid;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        if (!this.paid.get()) {
            ReactUtils.invokeResult(-1, "取消支付", this.callback);
        }
    }
}
