/*
 * Closes RealNameByMobileActivity with result code 100 when the button of the auth-error dialog is
 * pressed.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import androidx.fragment.app.DialogFragment;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.dialog.DuCommonDialog;

import org.jetbrains.annotations.NotNull;

public final class AuthErrorDialogListener implements DuCommonDialog.DialogListener {
    public final RealNameByMobileActivity activity;

    public AuthErrorDialogListener(RealNameByMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(@NotNull DialogFragment dialog) {
        // The result is set before finish(), so the caller receives 100 instead of
        // RESULT_CANCELED. The AOP hook runs before finishing, with the class and method names.
        this.activity.setResult(100);
        ActivityAop.onPreFinish(this.activity,
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameByMobileActivity$showAuthErrorDialog$1",
                "onClick");
        this.activity.finish();
    }
}
