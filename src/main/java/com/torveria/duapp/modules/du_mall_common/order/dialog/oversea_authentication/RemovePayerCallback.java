/*
 * Handles the response to a payer-removal request made from CoAuthenticatorDialog. Success, or a
 * business error with code 800400, tells the dialog to drop the payer with the stored id. Any
 * other business error shows its message as a toast. onFinish always dismisses the loading dialog
 * tagged CoAuthenticatorLoadingDialog, whatever the outcome.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverseaPayerRemoveModel;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;
import app.dialog.DialogHelper;

/**
 * 删除代付人网络回调
 *
 * @see OverseaPayerRemoveModel
 */
public final class RemovePayerCallback extends ToastErrorCallback<OverseaPayerRemoveModel> {

    public final CoAuthenticatorDialog dialog;
    public final Long payerId;

    public RemovePayerCallback(CoAuthenticatorDialog dialog, Long payerId) {
        super(dialog);
        this.dialog = dialog;
        this.payerId = payerId;
    }


    @Override
    public void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);
        // Code 800400 is handled exactly like onSuccess, so the dialog still removes the payer
        // locally.
        if (errorMsg != null && errorMsg.code == 800400) {
            this.dialog.onPayerRemoved(payerId);
        } else {
            // A null error or null message shows an empty toast rather than skipping the toast.
            String msg = errorMsg != null ? errorMsg.msg : null;
            ToastUtils.showToast(msg == null ? "" : msg);
        }
    }

    @Override
    public void onFinish() {
        DialogHelper.dismissDialog(dialog.getContext(), "CoAuthenticatorLoadingDialog");
    }

    @Override
    public void onSuccess(OverseaPayerRemoveModel overseaPayerRemoveModel) {
        this.dialog.onPayerRemoved(this.payerId);
    }
}
