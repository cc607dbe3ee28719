/*
 * Handles a payment-status query for PaySelectorDialog, making the same loading calls at start and
 * finish as PayResultCallback. A trade status of 2 finishes the payment as successful unless the
 * dialog's paySucceeded is already set. Every other case only shows the channel message, and only
 * when the model has one.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultModel;

public final class PayStatusCallback extends ToastErrorCallback<PayResultModel> {
    public final PaySelectorDialog dialog;

    public PayStatusCallback(PaySelectorDialog paySelectorDialog) {
        super(paySelectorDialog);
        this.dialog = paySelectorDialog;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        int i = PaySelectorDialog.placeholderCode;
        this.dialog.showLoading2();
    }

    @Override
    public final void onStart() {
        super.onStart();
        PaySelectorDialog.dismissLoading(this.dialog);
    }

    @Override
    public final void onSuccess(PayResultModel payResultModel) {
        super.onSuccess(payResultModel);
        if (payResultModel != null) {
            PaySelectorDialog paySelectorDialog = this.dialog;
            // For example, status 2 with paySucceeded false calls onPayFinished(true). Status 2
            // with paySucceeded true, or any other status, goes to the channel-message check
            // instead.
            if (payResultModel.getTradeStatus() != 2 || paySelectorDialog.paySucceeded) {
                int i = PaySelectorDialog.placeholderCode;
                if (PaySelectorDialog.hasChannelMessage(payResultModel)) {
                    PaySelectorDialog.showChannelMessage(payResultModel);
                    return;
                }
                return;
            }
            paySelectorDialog.onPayFinished(true);
        }
    }
}
