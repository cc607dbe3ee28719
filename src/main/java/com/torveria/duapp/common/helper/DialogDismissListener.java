package com.torveria.duapp.common.helper;

import com.afollestad.materialdialogs.MaterialDialog;

import dialogs.DialogHelper;

/**
 * Dialog callback that only dismisses the dialog it receives.
 */
public final class DialogDismissListener implements DialogHelper.DialogCallback, MaterialDialog.c_2 {

    @Override
    public void b(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
