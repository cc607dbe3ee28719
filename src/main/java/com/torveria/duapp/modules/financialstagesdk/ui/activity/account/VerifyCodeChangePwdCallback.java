/*
 * Receives the outcome of changing the withdraw password with an SMS code. Success dismisses the
 * code dialog and notifies the activity. A business error shows its message in the dialog's hint
 * and clears the entered code so the user can type it again.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel;
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsBottomVerCodeDialog;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class VerifyCodeChangePwdCallback extends ToastErrorCallback<PaySendModel> {

    public final FsBottomVerCodeDialog dialog;

    public final UpdateWithdrawPwdV2Activity activity;

    public VerifyCodeChangePwdCallback(
            FsBottomVerCodeDialog dialog,
            UpdateWithdrawPwdV2Activity activity
    ) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);
        FsBottomVerCodeDialog dialog = this.dialog;
        // A null error leaves the hint text as it was, but the entered code is still cleared
        // below.
        if (errorMsg != null) {
            dialog.hintView.setText(errorMsg.msg);
        }
        dialog.passwordView.clearPassword();
    }

    @Override
    public final void onSuccess(PaySendModel result) {
        super.onSuccess(result);
        // The dialog is dismissed before the activity is told of success.
        this.dialog.dismiss();
        this.activity.onUpdateWithdrawPwdSuccess();
    }
}
