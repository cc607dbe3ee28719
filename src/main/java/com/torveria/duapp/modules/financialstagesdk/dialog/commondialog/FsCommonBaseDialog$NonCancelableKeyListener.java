/*
 * Back key listener that the woven onViewCreated helper attaches to the fragment's dialog, so back
 * presses are checked against the fragment's cancelable flag.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.commondialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class FsCommonBaseDialog$NonCancelableKeyListener implements DialogInterface.OnKeyListener {
    public final FsCommonBaseDialog dialog;

    public FsCommonBaseDialog$NonCancelableKeyListener(FsCommonBaseDialog fsCommonBaseDialog) {
        this.dialog = fsCommonBaseDialog;
    }

    // Consumes back key presses while the dialog is not cancelable.
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // 4 is KEYCODE_BACK and 0 is ACTION_DOWN; only the down event of a back press is consumed,
        // and only while not cancelable, so every other key falls through to the dialog's normal
        // handling.
        return i == 4 && keyEvent.getAction() == 0 && !this.dialog.isCancelable();
    }
}
