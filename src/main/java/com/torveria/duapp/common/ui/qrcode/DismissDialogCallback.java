package com.torveria.duapp.common.ui.qrcode;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Only dismisses the dialog it is given. ScanResultCallback attaches it to the no-code dialog.
 */
public final class DismissDialogCallback implements MaterialDialog.c_2 {
    @Override
    public final void b(MaterialDialog materialDialog) {
        int i = BaseScanCodeActivity.NO_VALUE;
        materialDialog.dismiss();
    }
}
