/*
 * Dialog button handler that reopens the debug dialog's list of all values for its key, then
 * reports the click to Sensors analytics. It serves as the back button of the single-value popup.
 */
package com.torveria.duapp.modules.rn.utils;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ResetValueClickListener implements DialogInterface.OnClickListener {
    public final MiniStorageDebugDialog dialog;
    public final String key;

    public ResetValueClickListener(MiniStorageDebugDialog miniStorageDebugDialog, String str) {
        this.dialog = miniStorageDebugDialog;
        this.key = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int noIndex = MiniStorageDebugDialog.NO_INDEX;
        this.dialog.showAllValues(this.key);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
