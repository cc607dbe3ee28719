package com.torveria.duapp.common.helper.net.interceptor;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;

/**
 * The confirm button of an information dialog: it only closes the dialog.
 */
public final class ConfirmClickListener implements CommonDialog2.CommonDialogButtonListener {

    @Override
    public void onClick(CommonDialog2 dialog) {
        dialog.dismiss();
    }
}
