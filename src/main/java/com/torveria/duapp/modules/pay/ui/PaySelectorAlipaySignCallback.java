/*
 * Receives the outcome of the Alipay finance repay signing started from the pay selector dialog
 * and logs it. On failure, it unchecks the dialog's checkbox and refreshes the confirm text for
 * the currently selected pay tool. On success, it continues straight into the pay flow.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum;
import com.torveria.duapp.modules.pay.databinding.DialogPaySelectorBinding;
import com.torveria.duapp.modules.pay.helper.AlipayFinanceRepaySignHelper;

import app.log2.AppLogger;

public final class PaySelectorAlipaySignCallback implements AlipayFinanceRepaySignHelper.SignCallback {
    public final PaySelectorDialog dialog;

    public PaySelectorAlipaySignCallback(PaySelectorDialog paySelectorDialog) {
        this.dialog = paySelectorDialog;
    }

    @Override
    public final void onFailure() {
        AppLogger.info("CashierTrackLog: " +
                "PaySelectorDialog goToAlipayFinanceRepaySign 支付宝代扣签约失败");
        DialogPaySelectorBinding dialogPaySelectorBinding = this.dialog.getViewBinding();
        // The checkbox is cleared first, and then the confirm text is refreshed against the same
        // selected pay tool.
        dialogPaySelectorBinding.checkBox.setChecked(false);
        this.dialog.updateConfirmText(this.dialog.selectedPayTool);
    }

    @Override
    public final void onSuccess() {
        AppLogger.info("CashierTrackLog: PaySelectorDialog goToAlipayFinanceRepaySign 支付宝代扣签约成功");
        // Once signed, the pay goes on with the method chosen in the dialog (the Alipay sign pay).
        PaySelectorDialog.startPay(this.dialog);
    }
}
