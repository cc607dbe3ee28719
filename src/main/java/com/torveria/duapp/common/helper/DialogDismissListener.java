/*
 * Dialog button callback that only dismisses the dialog it was called for, whichever action was
 * pressed.
 */
package com.torveria.duapp.common.helper;

import com.afollestad.materialdialogs.MaterialDialog;

import dialogs.DialogHelper;

public final class DialogDismissListener implements DialogHelper.DialogCallback, MaterialDialog.SingleButtonCallback {

    @Override
    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        dialog.dismiss();
    }
}
