/*
 * Sets the panel's dialog field to null when the dialog is dismissed, so the panel no longer holds
 * a closed dialog.
 */
package com.torveria.duapp.modules.rn.newruntime.container;

import android.content.DialogInterface;

public final class DebugDialogDismissListener implements DialogInterface.OnDismissListener {
    public final DebugToolPanel controller;

    public DebugDialogDismissListener(DebugToolPanel debugToolPanel) {
        this.controller = debugToolPanel;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.controller.dialog = null;
    }
}
