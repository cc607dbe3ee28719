/*
 * Handles the reply to the bank card verification confirm request sent from
 * BankCardVerifyActivity's verification code dialog, which is also passed to the
 * LoadingStateCallback constructor. On success it shows a string-resource toast, closes the dialog
 * and finishes the activity with RESULT_OK. On failure it either keeps the dialog open for another
 * code or dismisses it after the base failure handling.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.net.facade.LoadingStateCallback;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;
import app.resource.ResourceStrings;

public final class BankCardVerifyConfirmCallback extends LoadingStateCallback<String> {
    public final FinanceBottomVerCodeDialog dialog;
    public final BankCardVerifyActivity activity;

    public BankCardVerifyConfirmCallback(FinanceBottomVerCodeDialog financeBottomVerCodeDialog, BankCardVerifyActivity bankCardVerifyActivity) {
        super(financeBottomVerCodeDialog, true);
        this.dialog = financeBottomVerCodeDialog;
        this.activity = bankCardVerifyActivity;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {}

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        ToastUtils.showToast(ResourceStrings.getString(2131755445));
        this.dialog.dismiss();
        // RESULT_OK (-1) is set before finish so that the caller receives it.
        this.activity.setResult(-1);
        ActivityAop.onPreFinish(this.activity,
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.BankCardVerifyActivity$binkCardVerifyConfirm$1",
                "onSuccess");
        this.activity.finish();
    }

    @Override
    public void onFailed(@Nullable SimpleErrorMsg simpleErrorMsg) {
        // Runs before both branches, so the dialog is told false whether it stays open or is
        // dismissed.
        this.dialog.onVisibilityChanged(false);
        // Error 70029 keeps the dialog open and clears the entered code
        if (simpleErrorMsg != null && simpleErrorMsg.code == 70029) {
            FinanceBottomVerCodeDialog financeBottomVerCodeDialog = this.dialog;
            ToastUtils.showToast(simpleErrorMsg.msg);
            financeBottomVerCodeDialog.clearVerifyCode();
            return;
        }
        super.onFailed(simpleErrorMsg);
        this.dialog.dismiss();
    }
}
