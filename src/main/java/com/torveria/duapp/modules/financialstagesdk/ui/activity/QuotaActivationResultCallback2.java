/*
 * Receives the result of an activity launched by QuotaActivationBridgeActivity and finishes the
 * bridge on both branches. When the launched activity returned RESULT_OK, the bridge first sets
 * RESULT_OK as its own result, so its caller sees success. Any other result code, including a
 * cancel, finishes the bridge without setting a result.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

public final class QuotaActivationResultCallback2 implements ActivityResultCallback<ActivityResult> {

    public final QuotaActivationBridgeActivity activity;

    public QuotaActivationResultCallback2(QuotaActivationBridgeActivity quotaActivationBridgeActivity) {
        this.activity = quotaActivationBridgeActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult activityResult) {
        QuotaActivationBridgeActivity.Companion companion = QuotaActivationBridgeActivity.Companion;
        // -1 is Activity.RESULT_OK.
        boolean z = activityResult.getResultCode() == -1;
        QuotaActivationBridgeActivity quotaActivationBridgeActivity = this.activity;
        if (!z) {
            ActivityAop.onPreFinish(quotaActivationBridgeActivity, "com.torveria.duapp.modules.financialstagesdk.ui.activity.QuotaActivationBridgeActivity", "initView$lambda$2");
            quotaActivationBridgeActivity.finish();
        } else {
            quotaActivationBridgeActivity.setResult(-1);
            // Both branches tag onPreFinish the same way before finishing; only the setResult call
            // differs.
            ActivityAop.onPreFinish(quotaActivationBridgeActivity, "com.torveria.duapp.modules.financialstagesdk.ui.activity.QuotaActivationBridgeActivity", "initView$lambda$2");
            quotaActivationBridgeActivity.finish();
        }
    }
}
