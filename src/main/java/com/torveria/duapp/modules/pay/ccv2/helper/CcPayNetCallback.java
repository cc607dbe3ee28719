package com.torveria.duapp.modules.pay.ccv2.helper;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

/**
 * Net callback with no handling beyond the default {@code ToastErrorCallback} behaviour.
 */
public final class CcPayNetCallback extends ToastErrorCallback<Object> {

    /**
     * Only forwards the context; any error toast comes from the superclass.
     */
    public CcPayNetCallback(Context context) {
        super(context);
    }
}
