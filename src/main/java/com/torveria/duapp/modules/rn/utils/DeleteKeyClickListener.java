/*
 * Dialog button handler for deleting a key. It does not remove anything itself: it passes the key
 * to the debug dialog's confirmRemoval and then reports the click to Sensors analytics.
 */
package com.torveria.duapp.modules.rn.utils;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DeleteKeyClickListener implements DialogInterface.OnClickListener {
    public final MiniStorageDebugDialog dialog;
    public final String key;

    public DeleteKeyClickListener(MiniStorageDebugDialog miniStorageDebugDialog, String str) {
        this.dialog = miniStorageDebugDialog;
        this.key = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int noIndex = MiniStorageDebugDialog.NO_INDEX;
        this.dialog.confirmRemoval(this.key);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
