/*
 * Handles the response to a request sent from AddBankCardActivity. A business error with code
 * 100214 launches a real-name verification screen through the activity's verifyLauncher instead of
 * taking the default error path. Success hands over to the activity's verification-code dialog,
 * after ProgressDialogCallback's own success handling has run.
 */
package com.torveria.duapp.modules.pay.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;
import app.router.RouterHelper;

public final class AddBankCardRequestCallback extends ProgressDialogCallback<Object> {
    public final AddBankCardActivity activity;

    public AddBankCardRequestCallback(AddBankCardActivity addBankCardActivity) {
        super(addBankCardActivity, false);
        this.activity = addBankCardActivity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<Object> simpleErrorMsg) {
        ActivityResultLauncher activityResultLauncher = null;
        Integer num = simpleErrorMsg != null ? simpleErrorMsg.code : null;
        // Only code 100214 is intercepted here. The early return skips super.onBzError, so the
        // base class's usual error handling never runs for this code.
        if (num != null && num.intValue() == 100214) {
            AddBankCardActivity addBankCardActivity = this.activity;
            ActivityResultLauncher<Intent> activityResultLauncher2 = addBankCardActivity.verifyLauncher;
            if (activityResultLauncher2 != null) {
                activityResultLauncher = activityResultLauncher2;
            }
            activityResultLauncher.launch(RouterHelper.createLiveRealNameIntent(addBankCardActivity, "1307"));
            return;
        }
        super.onBzError(simpleErrorMsg);
    }

    @Override
    public final void onSuccess(@Nullable Object obj) {
        super.onSuccess(obj);
        this.activity.showVerCodeDialog();
    }
}
