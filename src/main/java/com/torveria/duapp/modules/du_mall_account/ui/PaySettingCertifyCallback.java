/*
 * Handles the result of certification for PaySettingActivity. On RESULT_OK it reads the certifyId
 * extra and submits it to the activity as a successful certification. A missing id is submitted as
 * an empty string.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class PaySettingCertifyCallback implements ActivityResultCallback {

    public final PaySettingActivity activity;

    public PaySettingCertifyCallback(PaySettingActivity paySettingActivity) {
        this.activity = paySettingActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        String str;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = PaySettingActivity.NO_VALUE;
        // Any result other than RESULT_OK submits nothing.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                str = data.getStringExtra("certifyId");
            } else {
                str = null;
            }
            if (str == null) {
                str = "";
            }
            this.activity.submitCertifyResult(true, null, str, null, null);
        }
    }
}
