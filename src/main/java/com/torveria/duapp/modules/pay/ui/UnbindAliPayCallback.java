/*
 * Handles the result of unbinding the Alipay account from CashAccountSettingActivity while a
 * transaction-password dialog is open. Success hands off to the activity's finishWithUnbindResult.
 * Business errors are routed by code: one closes the screen with a risk-control flag in the
 * result, one clears the typed password and keeps the dialog open, and all others dismiss the
 * dialog. Every error except the first shows the server message as a toast.
 */
package com.torveria.duapp.modules.pay.ui;

import android.content.Intent;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class UnbindAliPayCallback extends ProgressDialogCallback<String> {
    public final CashAccountSettingActivity activity;
    public final FinanceBottomTransactionPwdDialog dialog;

    public UnbindAliPayCallback(CashAccountSettingActivity cashAccountSettingActivity, FinanceBottomTransactionPwdDialog financeBottomTransactionPwdDialog) {
        super(cashAccountSettingActivity, false);
        this.activity = cashAccountSettingActivity;
        this.dialog = financeBottomTransactionPwdDialog;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg<String> simpleErrorMsg) {
        Integer num = simpleErrorMsg != null ? simpleErrorMsg.code : null;
        // Code 70008 dismisses the dialog, sets RESULT_OK (-1) with isCashBindRiskControlFailed
        // true, and finishes the activity. ActivityAop.onPreFinish is notified just before the
        // finish call.
        if (num != null && num.intValue() == 70008) {
            this.dialog.dismiss();
            Intent intent = new Intent();
            intent.putExtra("isCashBindRiskControlFailed", true);
            this.activity.setResult(-1, intent);
            ActivityAop.onPreFinish(this.activity,
                    "com.torveria.duapp.modules.pay.ui.CashAccountSettingActivity$unbindAliPayAccount$1", "onBzError");
            this.activity.finish();
            return;
        }
        // Code 60013 keeps the dialog open and only clears the password; every other code
        // dismisses the dialog.
        boolean z2 = num != null && num.intValue() == 60013;
        FinanceBottomTransactionPwdDialog financeBottomTransactionPwdDialog = this.dialog;
        if (z2) {
            financeBottomTransactionPwdDialog.clearPassword();
        } else {
            financeBottomTransactionPwdDialog.dismiss();
        }
        // A null message becomes an empty toast text. The base onBzError is not called on any
        // path, so this method replaces it entirely.
        String str = simpleErrorMsg != null ? simpleErrorMsg.msg : null;
        if (str == null) {
            str = "";
        }
        ToastUtils.showToast(str);
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        this.activity.finishWithUnbindResult();
    }
}
