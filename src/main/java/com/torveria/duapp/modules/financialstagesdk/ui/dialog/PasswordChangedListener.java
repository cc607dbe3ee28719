/*
 * Forwards the finished code from the grid input to the dialog's VerCodeListener and ignores
 * changes to single characters.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import com.torveria.duapp.modules.financialstagesdk.ui.view.gridpasswordview.FsGridPasswordView;

public final class PasswordChangedListener implements FsGridPasswordView.PasswordInputListener {

    public final FsBottomVerCodeDialog dialog;

    public PasswordChangedListener(FsBottomVerCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPasswordChanged() {

    }

    @Override
    public void onPasswordComplete(String password) {
        // If no listener is set, a completed code is dropped.
        if (dialog.listener != null) {
            dialog.listener.onCodeEntered(dialog, password);
        }
    }
}
