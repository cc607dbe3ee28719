/*
 * Receives the result of an activity launched from PaySettingActivity. On RESULT_OK it marks the
 * held account detail model as certified by setting certify to 1, and any other result code
 * changes nothing.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.modules.du_mall_account.model.MaAccountDetailModel;

public final class PaySettingResultCallback implements ActivityResultCallback<ActivityResult> {
    private final PaySettingActivity activity;

    public PaySettingResultCallback(PaySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            MaAccountDetailModel accountDetailModel = activity.accountDetailModel;
            // If the account detail has not been loaded yet, the result is dropped.
            if (accountDetailModel != null) {
                accountDetailModel.setCertify(1);
            }
        }

    }
}
