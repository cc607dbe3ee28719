package com.torveria.duapp.common.dialog.commondialog;

/** A dismiss listener with nothing to do when the dialog closes. */
public final class DefaultDialogListener implements CommonDialog2.CommonDialogListener {
    @Override
    public void onDismiss() {
    }
}
