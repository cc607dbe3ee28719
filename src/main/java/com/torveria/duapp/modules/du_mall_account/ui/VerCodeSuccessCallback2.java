/*
 * After the verification-code request succeeds, it empties the bottom dialog's code input and
 * starts its countdown.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;

import app.callback2.BaseRequestCallback;

public final class VerCodeSuccessCallback2 extends BaseRequestCallback {
    public final FinanceBottomVerCodeDialog dialog;

    @Override
    public void onSuccess(Object obj) {
        // The response body must be a String, or this cast throws ClassCastException.
        super.onSuccess((String) obj);
        // The input is cleared before the countdown starts, so the new countdown begins with an
        // empty field.
        this.dialog.clearVerifyCode();
        this.dialog.startCountdown();
    }

    public VerCodeSuccessCallback2(FinanceBottomVerCodeDialog financeBottomVerCodeDialog) {
        super(financeBottomVerCodeDialog, true);
        this.dialog = financeBottomVerCodeDialog;
    }
}
