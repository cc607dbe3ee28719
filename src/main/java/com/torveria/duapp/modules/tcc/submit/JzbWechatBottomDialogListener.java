/*
 * Connects the verification-code bottom dialog to JzbWechatSubmitHandle. A submitted code goes to
 * the view model's accountBind and a resend goes to sendOtp. Before each request the dialog is
 * stored in the handle's verCodeDialog and onVisibilityChanged(true) is called on it. The
 * remaining callbacks are empty.
 */
package com.torveria.duapp.modules.tcc.submit;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JzbWechatBottomDialogListener implements FinanceBottomVerCodeDialog.Listener {
    public final JzbWechatSubmitHandle submitHandle;
    public JzbWechatBottomDialogListener(JzbWechatSubmitHandle submitHandle){
        this.submitHandle = submitHandle;
    }

    @Override
    public void onCodeEntered(@NotNull FinanceBottomVerCodeDialog dialog, @Nullable String code) {
        // Stored first so the handle can reach this dialog once the response returns.
        submitHandle.verCodeDialog = dialog;
        if (dialog != null) {
            dialog.onVisibilityChanged(true);
        }
        // A null code is passed on as an empty string.
        String str = code;
        if (code == null) {
            str = "";
        }
        submitHandle.getViewModel().accountBind(str);
    }

    /**
     * No action on resume, cancel, close or tag click.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onCloseClicked() {

    }

    @Override
    public void onResendClicked(@NotNull FinanceBottomVerCodeDialog dialog) {
        // Same steps as code entry, ending in a request for a fresh code.
        submitHandle.verCodeDialog = dialog;
        if (dialog != null) {
            dialog.onVisibilityChanged(true);
        }
        submitHandle.getViewModel().sendOtp();
    }

    @Override
    public void onTagClicked() {

    }
}
