/*
 * Handles the check of the old withdraw password. A business error clears the password field for
 * another try. Success opens the set-password page through the activity's resultLauncher, using
 * the bizNo given at construction.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.router.RouterHelper;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsVerifyOldWithdrawPwdBinding;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class VerifyOldPwdCallback extends ProgressDialogCallback<String> {

    public final VerifyOldWithdrawPwdActivity activity;

    /**
     * Fixed for each request; it is forwarded unchanged on success and is not read from the
     * response.
     */
    public final String bizNo;

    public VerifyOldPwdCallback(
            VerifyOldWithdrawPwdActivity activity,
            String str
    ) {
        super(activity, false);
        this.activity = activity;
        this.bizNo = str;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);
        ActivityFsVerifyOldWithdrawPwdBinding binding = this.activity.binding;
        // Only the entered password is cleared; the page stays open so the user can retype.
        binding.pwdLayout.clearPassword();
    }

    @Override
    public final void onSuccess(String result) {
        // The response string itself is not used.
        super.onSuccess(result);
        VerifyOldWithdrawPwdActivity activity = this.activity;
        // The set-password page gets bizNo and no old password.
        Intent intent = RouterHelper.createUpdateWithdrawPwdIntent(activity, this.bizNo, "");
        ActivityResultLauncher<Intent> launcher = activity.resultLauncher;
        launcher.launch(intent);
    }
}
