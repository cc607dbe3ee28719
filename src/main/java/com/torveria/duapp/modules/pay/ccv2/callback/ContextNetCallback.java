/*
 * Adds nothing of its own: an Object-typed network callback whose behaviour comes entirely from
 * ToastErrorCallback, built from the given Context.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

/**
 * 上下文网络回调.
 */
public final class ContextNetCallback extends ToastErrorCallback<Object> {

    public ContextNetCallback(final Context context) {
        super(context);
    }
}
