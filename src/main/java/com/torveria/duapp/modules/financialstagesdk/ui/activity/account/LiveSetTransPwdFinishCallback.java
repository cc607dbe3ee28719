/*
 * Finishes the bridge activity whatever the launched screen returned. RESULT_OK (-1) is copied
 * onto the bridge only when the launched screen itself reported it.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

public final class LiveSetTransPwdFinishCallback implements ActivityResultCallback<ActivityResult> {

    public final LiveSetTransPwdBridgeActivity activity;

    public LiveSetTransPwdFinishCallback(LiveSetTransPwdBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        Activity activity = this.activity;
        // Any other code, including cancel, leaves whatever result the bridge already had, so its
        // caller sees no success from this step.
        if (resultCode == -1) {
            activity.setResult(-1);
        }
        ActivityAop.onPreFinish(activity,
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.LiveSetTransPwdBridgeActivity",
                "registerForActivityResult$lambda$1");
        activity.finish();
    }
}
