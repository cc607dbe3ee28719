/*
 * Result handler that the bind-card success screen registers for a screen it launches. When that
 * screen returns OK, the success screen finishes too; any other result code keeps it open.
 */
package com.torveria.duapp.modules.pay.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

public final class BindCardSuccessResultCallback implements ActivityResultCallback<ActivityResult> {
    public final BindCardSuccessActivity activity;

    public BindCardSuccessResultCallback(BindCardSuccessActivity bindCardSuccessActivity) {
        this.activity = bindCardSuccessActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        ActivityResult activityResult = result;
        int defaultInt = BindCardSuccessActivity.DEFAULT_INT;
        // -1 is Activity.RESULT_OK; ActivityAop.onPreFinish receives the screen's class name and
        // lambda name before finish is called.
        if (activityResult.getResultCode() == -1) {
            BindCardSuccessActivity bindCardSuccessActivity = this.activity;
            ActivityAop.onPreFinish(bindCardSuccessActivity, "com.torveria.duapp.modules.pay.ui.BindCardSuccessActivity",
                    "registerForActivityResult$lambda$1");
            bindCardSuccessActivity.finish();
        }
    }
}
