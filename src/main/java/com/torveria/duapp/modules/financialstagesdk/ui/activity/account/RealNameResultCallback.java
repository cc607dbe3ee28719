/*
 * Handles the result of the screen launched from the real-name authentication activity. On
 * RESULT_OK (-1) it posts a RealNameSuccessEvent, shows a message, passes RESULT_OK back and
 * finishes. On code 100 it hands off to finishWithSuccess.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import events.EventDispatcher;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.model.event.RealNameSuccessEvent;

public final class RealNameResultCallback implements ActivityResultCallback<ActivityResult> {

    public final RealNameAuthenticationActivityV2 activity;

    public RealNameResultCallback(RealNameAuthenticationActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result0) {
        int statusCode = RealNameAuthenticationActivityV2.defaultIndex;
        int resultCode = result0.getResultCode();
        RealNameAuthenticationActivityV2 activity;
        activity = this.activity;
        if (resultCode == -1) {
            EventDispatcher.getDefault().post(new RealNameSuccessEvent(1));
            // The toast text comes from a string resource looked up on the activity.
            ToastUtils.showToast(activity.getString(2131757245));
            // The result is set before finish, so the caller of this activity receives RESULT_OK.
            activity.setResult(-1);
            ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameAuthenticationActivityV2", "registerForActivityResult$lambda$7");
            activity.finish();
        } else if (result0.getResultCode() == 100) {
            activity.finishWithSuccess();
        }
    }
}
