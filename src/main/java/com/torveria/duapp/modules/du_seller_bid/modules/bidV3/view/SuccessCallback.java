/*
 * Network callback that runs the given function after the base toast-error callback has handled a
 * success.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class SuccessCallback extends ToastErrorCallback<Object> {
    public final Function0<Unit> callback;

    public SuccessCallback(Context context, Function0<Unit> callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public final void onSuccess(@Nullable Object data) {
        super.onSuccess(data);
        // The callback runs only on success, after the base handling.
        callback.invoke();

    }
}
