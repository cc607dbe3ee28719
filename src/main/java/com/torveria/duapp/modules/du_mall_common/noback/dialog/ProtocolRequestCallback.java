/*
 * Handles a Boolean-result request made from a ProtocolDetailsDialog. The caller supplies an
 * action for success and another for a business error. On error, the base handling runs, then
 * onErrorAction, then the dialog shows the message.
 */
package com.torveria.duapp.modules.du_mall_common.noback.dialog;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

import api.model.SimpleErrorMsg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class ProtocolRequestCallback extends ToastErrorCallback<Boolean> {
    public final ProtocolDetailsDialog dialog;
    public final Function0<Unit> onSuccessAction;
    public final Function0<Unit> onErrorAction;

    public ProtocolRequestCallback(ProtocolDetailsDialog protocolDetailsDialog, Function0<Unit> onSuccessAction, Function0<Unit> onErrorAction) {
        super(protocolDetailsDialog);
        this.dialog = protocolDetailsDialog;
        this.onSuccessAction = onSuccessAction;
        this.onErrorAction = onErrorAction;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<Boolean> simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // onErrorAction runs before the error message is shown, so any state it resets is already
        // reset when the message appears.
        this.onErrorAction.invoke();
        this.dialog.showErrorMessage(simpleErrorMsg);
    }

    @Override
    public final void onSuccess(Boolean obj) {
        // onSuccessAction runs after the base class, whatever the Boolean's value.
        super.onSuccess(obj);
        this.onSuccessAction.invoke();
    }
}
