/*
 * Reacts to a payment-result request made from PaySelectorDialog. It calls the dialog's
 * dismissLoading when the request starts and showLoading2 when it finishes. It reports a finished,
 * successful payment only when the model's isPaySuccess is true.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultModel;

public final class PayResultCallback extends ToastErrorCallback<PayResultModel> {
    public final PaySelectorDialog dialog;

    public PayResultCallback(PaySelectorDialog paySelectorDialog) {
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
        // A null model or an unsuccessful result gets nothing beyond ToastErrorCallback's own
        // handling.
        if (payResultModel == null || !payResultModel.isPaySuccess()) {
            return;
        }
        this.dialog.onPayFinished(true);
    }
}
