/*
 * Network callback that runs the given action after the base class's success handling. Error
 * handling is inherited unchanged from ToastErrorCallback.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class InvokeOnSuccessCallback extends ToastErrorCallback<Object> {

    public final Function0<Unit> onSuccessAction;

    public InvokeOnSuccessCallback(Context context, Function0<Unit> function0) {
        super(context);
        this.onSuccessAction = function0;
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
    public final void onSuccess(@Nullable Object obj) {
        // super runs first, so the action always follows the base success handling.
        super.onSuccess(obj);
        this.onSuccessAction.invoke();
    }
}
