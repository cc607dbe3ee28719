/*
 * Connects the SMS code dialog to the withdraw-password change. When the dialog appears it
 * requests an SMS, and when a code is entered it submits the activity's old, new and confirmed
 * passwords along with that code.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import app.applystatus.RealNameAuthFacade;
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsBottomVerCodeDialog;

import org.jetbrains.annotations.NotNull;

public final class VerCodeDialogListener implements FsBottomVerCodeDialog.VerCodeListener {

    public final UpdateWithdrawPwdV2Activity activity;

    public VerCodeDialogListener(UpdateWithdrawPwdV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogShown(@NotNull FsBottomVerCodeDialog dialog) {
        // Each showing asks for a new SMS. On success, DialogSmsResendCallback clears the code
        // field and starts the countdown.
        RealNameAuthFacade.INSTANCE.sendSms(
                2,
                new DialogSmsResendCallback(dialog)
        );
    }

    @Override
    public final void onResendRequested(@NotNull FsBottomVerCodeDialog dialog) {
        // A resend request only restarts the countdown here; this method does not ask for a new
        // SMS.
        dialog.startCountdown();
    }

    /**
     * The reply goes to VerifyCodeChangePwdCallback, which dismisses the dialog on success or
     * shows the error in it.
     */
    @Override
    public final void onCodeEntered(@NotNull FsBottomVerCodeDialog dialog, @NotNull String code) {
        // 2: verified by SMS code
        RealNameAuthFacade.INSTANCE.changeWithdrawPassword(
                this.activity.oldPassword,
                this.activity.firstPassword,
                this.activity.confirmPassword,
                2,
                code,
                new VerifyCodeChangePwdCallback(
                        dialog,
                        this.activity)
        );
    }
}
