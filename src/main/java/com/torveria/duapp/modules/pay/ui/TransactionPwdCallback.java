package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog;
import com.torveria.duapp.modules.pay.CashierPayFacade;

import app.crypto.Md5Util;

import org.jetbrains.annotations.NotNull;

/**
 * The transaction password of the cash account's unbind confirmation: the account is released
 * with the password's MD5, as the Alipay unbind does, and the setting page then finishes with the
 * unbind result.
 */
public final class TransactionPwdCallback implements FinanceBottomTransactionPwdDialog.PasswordListener {
    public final CashAccountSettingActivity activity;

    public TransactionPwdCallback(CashAccountSettingActivity cashAccountSettingActivity) {
        this.activity = cashAccountSettingActivity;
    }

    @Override
    public final void onPasswordEntered(@NotNull FinanceBottomTransactionPwdDialog dialog, @NotNull String password) {
        final CashAccountSettingActivity settingActivity = this.activity;
        CashierPayFacade.INSTANCE.cancelAuthAccount(Md5Util.md5(password), new ProgressDialogCallback<String>(settingActivity, false) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                dialog.dismiss();
                settingActivity.finishWithUnbindResult();
            }
        });
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onResume() {
    }
}
