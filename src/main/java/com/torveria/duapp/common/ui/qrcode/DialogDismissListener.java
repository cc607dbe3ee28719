/*
 * Dismiss listener for the camera permission dialog; it clears the activity's
 * isPermissionRequested flag, so performOnResume requests the permission again on its next run.
 */
package com.torveria.duapp.common.ui.qrcode;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseScanCodeActivity activity;

    public DialogDismissListener(BaseScanCodeActivity baseScanCodeActivity) {
        this.activity = baseScanCodeActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.isPermissionRequested = false;
    }
}
