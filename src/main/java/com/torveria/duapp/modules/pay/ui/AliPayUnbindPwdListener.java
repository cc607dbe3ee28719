/*
 * Receives the transaction password typed into the finance bottom password dialog on the Alipay
 * unbind screen and turns it into the cancel-auth request. Only password entry acts; dismiss and
 * resume are left empty. The result goes to a new AliPayAccountUnbindCallback bound to the same
 * activity, which finishes the screen on success.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog;
import com.torveria.duapp.modules.pay.CashierPayFacade;

import app.crypto.Md5Util;

import org.jetbrains.annotations.NotNull;

public final class AliPayUnbindPwdListener implements FinanceBottomTransactionPwdDialog.PasswordListener {
    public final AliPayAccountUnbindActivity activity;

    @Override // com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog.PasswordListener
    public final void onDismiss() {
    }

    @Override // com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog.PasswordListener
    public final void onResume() {
    }

    public AliPayUnbindPwdListener(AliPayAccountUnbindActivity aliPayAccountUnbindActivity) {
        this.activity = aliPayAccountUnbindActivity;
    }

    @Override // com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog.PasswordListener
    public final void onPasswordEntered(@NotNull FinanceBottomTransactionPwdDialog financeBottomTransactionPwdDialog, @NotNull String password) {
        // Only the MD5 hash of the typed password is passed to the facade, together with the
        // callback that handles the response.
        CashierPayFacade.INSTANCE.cancelAuthAccount(Md5Util.md5(password + ""), new AliPayAccountUnbindCallback(this.activity));
    }
}
