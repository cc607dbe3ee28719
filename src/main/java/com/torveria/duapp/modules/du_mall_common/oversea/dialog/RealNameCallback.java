/*
 * Handles the response to a request that removes a payer from OverseaSelectRealNameDialog. A
 * success or business error code 800400 removes the stored payerId from the dialog. Any other
 * business error shows its message as a toast. On finish the loading dialog is dismissed.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.dialog;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverseaPayerRemoveModel;

import api.model.SimpleErrorMsg;
import app.dialog.DialogHelper;

import org.jetbrains.annotations.Nullable;

public final class RealNameCallback extends ToastErrorCallback<OverseaPayerRemoveModel> {
    public final OverseaSelectRealNameDialog dialog;
    /**
     * The payer to remove. It is boxed, so it can be null, and it is passed to removePayer as it
     * is.
     */
    public final Long payerId;

    public RealNameCallback(OverseaSelectRealNameDialog overseaSelectRealNameDialog, Long l) {
        super(overseaSelectRealNameDialog);
        this.dialog = overseaSelectRealNameDialog;
        this.payerId = l;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<OverseaPayerRemoveModel> simpleErrorMsg) {
        // The base handling runs first for every business error, before the code is checked.
        super.onBzError(simpleErrorMsg);
        // Error code 800400 is handled like a successful removal
        if (simpleErrorMsg != null && simpleErrorMsg.code == 800400) {
            this.dialog.removePayer(this.payerId);
            return;
        }
        String msg = simpleErrorMsg != null ? simpleErrorMsg.msg : null;
        // A null error or a null message gives an empty toast text rather than passing null.
        ToastUtils.showToast(msg == null ? "" : msg);
    }

    @Override
    public final void onFinish() {
        // Looks up the loading dialog by this tag in the dialog's context, so the tag must match
        // the one used when that dialog was shown.
        DialogHelper.dismissLoading(this.dialog.getContext(), "CoAuthenticatorLoadingDialog");
    }

    @Override
    public final void onSuccess(OverseaPayerRemoveModel overseaPayerRemoveModel) {
        // The response model is never read. Any success removes the payer from the dialog.
        this.dialog.removePayer(this.payerId);
    }
}
