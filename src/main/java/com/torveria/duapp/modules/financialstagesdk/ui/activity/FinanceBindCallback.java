/*
 * Ties a verification-code dialog to a repayment network request. The dialog is told it is visible
 * when the request starts, and not visible when the request fails or succeeds. On success its code
 * input is also cleared and its countdown started again.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.model.RepayApplyResult;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class FinanceBindCallback extends BaseNetCallback {
    public final FinanceBottomVerCodeDialog dialog;

    public FinanceBindCallback(ForwardRepaymentActivity forwardRepaymentActivity, FinanceBottomVerCodeDialog financeBottomVerCodeDialog) {
        // Only the activity goes to the superclass; the dialog is kept here for the three
        // callbacks.
        super(forwardRepaymentActivity);
        this.dialog = financeBottomVerCodeDialog;
    }

    @Override
    public final void onFailed(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onFailed(simpleErrorMsg);
        this.dialog.onVisibilityChanged(false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.dialog.onVisibilityChanged(true);
    }

    @Override
    public final void onSuccess(Object result) {
        super.onSuccess((RepayApplyResult) result);
        FinanceBottomVerCodeDialog financeBottomVerCodeDialog = this.dialog;
        financeBottomVerCodeDialog.onVisibilityChanged(false);
        // Clearing happens before the countdown starts, so the new countdown begins with an empty
        // code field.
        financeBottomVerCodeDialog.clearVerifyCode();
        financeBottomVerCodeDialog.startCountdown();
    }
}
