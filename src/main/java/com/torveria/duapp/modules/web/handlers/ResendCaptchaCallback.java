/*
 * Handles the result of a verification-code resend started from
 * VerifyDialogListener.onResendClicked. On success the dialog's typed code is cleared and its
 * countdown restarts. Errors are left to the ToastErrorCallback superclass.
 */
package com.torveria.duapp.modules.web.handlers;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;

public final class ResendCaptchaCallback extends ToastErrorCallback {

    public final FinanceBottomVerCodeDialog dialog;

    public ResendCaptchaCallback(FragmentActivity activity, FinanceBottomVerCodeDialog dialog) {
        super(activity);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object obj) {
        FinanceBottomVerCodeDialog financeBottomVerCodeDialog = this.dialog;
        financeBottomVerCodeDialog.clearVerifyCode();
        financeBottomVerCodeDialog.startCountdown();
    }
}
