/*
 * Callback for the protocol log request; it adds no handling of its own and passes the success
 * value on to the base class.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

public final class ProtocolLogCallback extends ToastErrorCallback {
    public ProtocolLogCallback(Context context) {
        super(context);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Because the type is raw, the value is cast to String here, and a non-null value of any
        // other type throws ClassCastException.
        super.onSuccess((String) obj);
    }
}
