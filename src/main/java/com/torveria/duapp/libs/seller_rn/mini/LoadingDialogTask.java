/*
 * Shows or hides the bridge's single loading dialog on the main thread, keeping
 * MiniAppBridge.dialog pointed at the dialog on screen.
 */
package com.torveria.duapp.libs.seller_rn.mini;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog;
import com.torveria.duapp.common.dialog.commondialog.CommonDialogs;

public final class LoadingDialogTask implements Runnable {
    public final boolean show;
    public final MiniAppBridge bridge;
    public final String message;

    public LoadingDialogTask(boolean show, MiniAppBridge bridge, String message) {
        this.show = show;
        this.bridge = bridge;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.show) {
            // Any dialog already showing is dismissed first, so repeated show calls never leave an
            // untracked dialog open.
            if (this.bridge.dialog != null) {
                this.bridge.dialog.dismiss();
            }
            this.bridge.dialog = CommonDialogs.showProgressDialog(this.bridge.reactContext.getCurrentActivity(), this.message, true);
            return;
        }
        // Hiding when no dialog is tracked does nothing.
        CommonDialog commonDialog = this.bridge.dialog;
        if (commonDialog != null) {
            if (commonDialog != null) {
                commonDialog.dismiss();
            }
            this.bridge.dialog = null;
        }
    }
}
