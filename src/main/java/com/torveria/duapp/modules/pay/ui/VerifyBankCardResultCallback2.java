/*
 * Handles the verify-bank-card request for VerifyBankCardActivity. A success opens the activity's
 * code dialog. Business error 100214 launches live real-name verification through the activity's
 * resultLauncher in place of the default error handling, and every other error, or a null one,
 * goes to the base class.
 */
package com.torveria.duapp.modules.pay.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;

import api.model.SimpleErrorMsg;
import app.router.RouterHelper;

import org.jetbrains.annotations.Nullable;

public final class VerifyBankCardResultCallback2 extends ProgressDialogCallback<Object> {
    public final VerifyBankCardActivity activity;

    public VerifyBankCardResultCallback2(VerifyBankCardActivity verifyBankCardActivity) {
        super(verifyBankCardActivity, false);
        this.activity = verifyBankCardActivity;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg<Object> simpleErrorMsg) {
        Integer code = simpleErrorMsg != null ? simpleErrorMsg.code : null;
        // Only code 100214 skips super, so no base error handling runs for it.
        if (code == null || code.intValue() != 100214) {
            super.onBzError(simpleErrorMsg);
        } else {
            // Real-name verification is required first
            ActivityResultLauncher<Intent> activityResultLauncher = this.activity.resultLauncher;
            activityResultLauncher.launch(RouterHelper.createLiveRealNameIntent(this.activity, "1307"));
        }
    }

    @Override
    public void onSuccess(@Nullable Object obj) {
        super.onSuccess(obj);
        this.activity.showVerifyCodeDialog();
    }
}
