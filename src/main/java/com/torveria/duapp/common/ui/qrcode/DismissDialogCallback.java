/*
 * Positive-button callback for the album "no code found" dialog; it only dismisses the dialog and
 * leaves the scan screen open.
 */
package com.torveria.duapp.common.ui.qrcode;

import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissDialogCallback implements MaterialDialog.SingleButtonCallback {
    @Override
    public final void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction which) {
        int i = BaseScanCodeActivity.NO_VALUE;
        materialDialog.dismiss();
    }
}
