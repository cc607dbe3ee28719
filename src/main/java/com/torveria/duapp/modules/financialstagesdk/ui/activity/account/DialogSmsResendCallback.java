/*
 * When an SMS send succeeds, this clears any code typed in the verification dialog and restarts
 * its countdown. Failures are left to the toast-showing parent callback.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.financialstagesdk.model.SmsResult;
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsBottomVerCodeDialog;

public final class DialogSmsResendCallback extends ToastErrorCallback<SmsResult> {

    public final FsBottomVerCodeDialog dialog;

    public DialogSmsResendCallback(FsBottomVerCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(SmsResult result) {
        // The parent's success handling runs before the dialog is touched.
        super.onSuccess(result);
        FsBottomVerCodeDialog dialog = this.dialog;
        dialog.passwordView.clearPassword();
        dialog.startCountdown();
    }
}
