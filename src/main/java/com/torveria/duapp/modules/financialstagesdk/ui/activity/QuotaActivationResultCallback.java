/*
 * Handles a result returned to QuotaActivationBridgeActivity. Anything other than RESULT_OK (-1)
 * runs the ActivityAop.onPreFinish hook and finishes the activity. RESULT_OK starts
 * PollSupplyInfoResultActivity through the activity's resultLauncher.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

public final class QuotaActivationResultCallback implements ActivityResultCallback<ActivityResult> {
    public final QuotaActivationBridgeActivity activity;

    public QuotaActivationResultCallback(QuotaActivationBridgeActivity quotaActivationBridgeActivity) {
        this.activity = quotaActivationBridgeActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult activityResult) {
        int i = QuotaActivationBridgeActivity.DEFAULT_CODE;
        int resultCode = activityResult.getResultCode();
        QuotaActivationBridgeActivity quotaActivationBridgeActivity = this.activity;
        if (resultCode != -1) {
            ActivityAop.onPreFinish(quotaActivationBridgeActivity,
                    "com.torveria.duapp.modules.financialstagesdk.ui.activity.QuotaActivationBridgeActivity",
                    "initView$lambda$0");
            quotaActivationBridgeActivity.finish();
            return;
        }
        // The launch goes through resultLauncher rather than startActivity, so the polling
        // screen's result comes back to the callback that launcher was registered with.
        Intent intent = new Intent(quotaActivationBridgeActivity, PollSupplyInfoResultActivity.class);
        ActivityResultLauncher<Intent> activityResultLauncher = quotaActivationBridgeActivity.resultLauncher;
        activityResultLauncher.launch(intent);
    }
}
