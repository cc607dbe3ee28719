/*
 * Decides what QuotaActivationBridgeActivity does after a launched screen returns. RESULT_OK (-1)
 * moves on to launchBindCard. Any other code calls ActivityAop.onPreFinish and finishes the bridge
 * activity. QuotaActivationResultCallback finishes on the same codes but continues differently on
 * success.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

public final class QuotaActivationCancelCallback implements ActivityResultCallback<ActivityResult> {
    public final QuotaActivationBridgeActivity activity;

    public QuotaActivationCancelCallback(QuotaActivationBridgeActivity quotaActivationBridgeActivity) {
        this.activity = quotaActivationBridgeActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult activityResult) {
        int i = QuotaActivationBridgeActivity.DEFAULT_CODE;
        int resultCode = activityResult.getResultCode();
        QuotaActivationBridgeActivity quotaActivationBridgeActivity = this.activity;
        // Cancellation and any custom result code take the finish path, not only RESULT_CANCELED.
        if (resultCode != -1) {
            ActivityAop.onPreFinish(quotaActivationBridgeActivity,
                    "com.torveria.duapp.modules.financialstagesdk.ui.activity.QuotaActivationBridgeActivity",
                    "initView$lambda$1");
            quotaActivationBridgeActivity.finish();
        } else {
            quotaActivationBridgeActivity.launchBindCard();
        }
    }
}
