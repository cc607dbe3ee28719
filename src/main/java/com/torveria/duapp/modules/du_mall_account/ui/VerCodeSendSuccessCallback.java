/*
 * Runs after a captcha send request returns. It opens the bottom code-entry dialog with the reply
 * string as its hint and attaches VerCodeDialogListener to handle entry and resend.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;

public final class VerCodeSendSuccessCallback extends ProgressDialogCallback {

    public final VerifyTransAndSmsActivity activity;

    public VerCodeSendSuccessCallback(VerifyTransAndSmsActivity verifyTransAndSmsActivity) {
        super(verifyTransAndSmsActivity, false);
        this.activity = verifyTransAndSmsActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        super.onSuccess(str);
        // A null reply opens no dialog.
        if (str != null) {
            VerifyTransAndSmsActivity verifyTransAndSmsActivity = this.activity;
            FinanceBottomVerCodeDialog dialog = FinanceBottomVerCodeDialog.Factory.newInstance(verifyTransAndSmsActivity.getSupportFragmentManager(), 60);
            dialog.setHintText(str);
            // The listener is attached before the dialog is shown.
            dialog.setListener(new VerCodeDialogListener(verifyTransAndSmsActivity));
            dialog.showDialog();
        }
    }
}
