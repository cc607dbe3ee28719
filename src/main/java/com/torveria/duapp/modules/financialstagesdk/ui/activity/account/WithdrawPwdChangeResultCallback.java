/*
 * Continues a withdraw-password change once the live or real-name check returns. On RESULT_OK it
 * submits the activity's stored passwords with the returned certifyId, and
 * WithdrawPwdSuccessCallback handles the reply.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.applystatus.RealNameAuthFacade;

public final class WithdrawPwdChangeResultCallback implements ActivityResultCallback<ActivityResult> {
    public final UpdateWithdrawPwdV2Activity activity;

    public WithdrawPwdChangeResultCallback(UpdateWithdrawPwdV2Activity updateWithdrawPwdV2Activity) {
        this.activity = updateWithdrawPwdV2Activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        // Cancel or any other code ends the flow with no request, and the password inputs stay as
        // they were.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            String certifyId = data != null ? data.getStringExtra("certifyId") : null;
            // A missing certifyId is sent as an empty string instead of stopping the request.
            if (certifyId == null) {
                certifyId = "";
            }
            UpdateWithdrawPwdV2Activity activity = this.activity;
            // 1: verified by live/real-name check
            RealNameAuthFacade.INSTANCE.changeWithdrawPassword(activity.oldPassword, activity.firstPassword,
                    activity.confirmPassword, 1, certifyId, new WithdrawPwdSuccessCallback(activity));
        }
    }
}
