/*
 * Handles a bank-card verification request for VerifyBankCardActivity: after the base success
 * handling it opens the activity's verification code dialog, and errors are left to the base
 * class.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;

import org.jetbrains.annotations.Nullable;

public final class VerifyBankCardSuccessCallback extends ProgressDialogCallback<Object> {
    public final VerifyBankCardActivity activity;

    public VerifyBankCardSuccessCallback(VerifyBankCardActivity verifyBankCardActivity) {
        super(verifyBankCardActivity, false);
        this.activity = verifyBankCardActivity;
    }

    @Override
    public void onSuccess(@Nullable Object obj) {
        super.onSuccess(obj);
        this.activity.showVerifyCodeDialog();
    }
}
