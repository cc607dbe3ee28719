/*
 * On dismissal of the debug dialog, increments its requestSeq and removes its attach-state
 * listener from the anchor view, if there is an anchor. It then dismisses any inner popup held in
 * the dialog field, so no part of the debug UI stays open or attached.
 */
package com.torveria.duapp.modules.rn.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public final class DebugDialogDismissListener implements DialogInterface.OnDismissListener {
    public final MiniStorageDebugDialog dialog;

    public DebugDialogDismissListener(MiniStorageDebugDialog miniStorageDebugDialog) {
        this.dialog = miniStorageDebugDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MiniStorageDebugDialog target = this.dialog;
        target.requestSeq = target.requestSeq + 1;
        View anchorView = target.anchor;
        if (anchorView != null) {
            anchorView.removeOnAttachStateChangeListener(target.attachListener);
        }
        Dialog shownDialog = target.dialog;
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
    }
}
