/*
 * When the request succeeds, clears the code already typed into the bottom verification dialog and
 * starts its countdown. A progress dialog is tied to VerifyTransAndSmsActivity through the base
 * class.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;

public final class VerCodeSuccessCallback extends ProgressDialogCallback<String> {
    public final FinanceBottomVerCodeDialog dialog;

    public VerCodeSuccessCallback(FinanceBottomVerCodeDialog financeBottomVerCodeDialog, VerifyTransAndSmsActivity verifyTransAndSmsActivity) {
        // The activity is only handed to the base class and is not kept here.
        super(verifyTransAndSmsActivity, false);
        this.dialog = financeBottomVerCodeDialog;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        this.dialog.clearVerifyCode();
        this.dialog.startCountdown();
    }
}
