/*
 * Dialog button handler that removes one storage key through the debug dialog's load task pair,
 * then reports the click to Sensors analytics.
 */
package com.torveria.duapp.modules.rn.utils;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ConfirmRemovalClickListener implements DialogInterface.OnClickListener {

    public final MiniStorageDebugDialog dialog;
    public final String key;

    public ConfirmRemovalClickListener(MiniStorageDebugDialog dialog, String str) {
        this.dialog = dialog;
        this.key = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int noIndex = MiniStorageDebugDialog.NO_INDEX;
        MiniStorageDebugDialog$confirmRemoval$1$1 removeKey =
                new MiniStorageDebugDialog$confirmRemoval$1$1(this.key);
        // Skipped while the dialog is already loading, so in that case the click does nothing but
        // the tracking call below.
        if (!dialog.loading) {
            dialog.runTask(new MiniStorageDebugDialog$load$1(dialog, removeKey),
                    new MiniStorageDebugDialog$load$2(dialog));
        }
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
