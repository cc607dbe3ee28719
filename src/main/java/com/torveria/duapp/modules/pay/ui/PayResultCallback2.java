/*
 * Handles the pay-result response for the pay selector dialog: a paid result goes to the dialog's
 * handlePayResult(true), while a null or unpaid result shows fail tips only when the dialog's
 * static check allows it, and is otherwise dropped.
 */
package com.torveria.duapp.modules.pay.ui;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultModel;

public final class PayResultCallback2 extends ProgressDialogCallback {
    public final PaySelectorDialog dialog;

    public PayResultCallback2(FragmentActivity fragmentActivity, PaySelectorDialog this$0) {
        super(fragmentActivity, false);
        this.dialog = this$0;
    }

    @Override
    public void onSuccess(Object obj) {
        PayResultModel payResultModel = (PayResultModel) obj;
        super.onSuccess(payResultModel);
        // A null model counts as not paid and still goes through the tips check, which receives
        // the null.
        if (payResultModel == null || !payResultModel.isPaySuccess()) {
            int index = PaySelectorDialog.DEFAULT_INDEX;
            if (!PaySelectorDialog.shouldShowPayFailTips(payResultModel)) {
                return;
            }
            PaySelectorDialog.showPayFailTips(payResultModel);
            return;
        }
        this.dialog.handlePayResult(true);
    }
}
