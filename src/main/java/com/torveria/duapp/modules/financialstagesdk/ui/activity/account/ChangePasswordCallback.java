/*
 * Handles the change-withdraw-password request. On success it shows a toast and closes
 * ResetWithdrawPwdActivity with RESULT_OK; on a business error it resets the password input so the
 * password can be entered again.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import android.app.Activity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.utils.ToastUtils;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class ChangePasswordCallback extends ProgressDialogCallback<String> {
    public final ResetWithdrawPwdActivity activity;

    public ChangePasswordCallback(ResetWithdrawPwdActivity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String models) {
        super.onSuccess(models);
        ToastUtils.showToast("设置成功");
        // The result is set before finish(), so the caller of this activity sees RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        ActivityAop.onPreFinish(activity,
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.ResetWithdrawPwdActivity$changeWithdrawPassword$1",
                "onSuccess");
        activity.finish();
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);
        // This runs after the superclass's error handling, so the input is reset only once the
        // base class has processed the error.
        activity.resetPasswordInput();
    }
}
