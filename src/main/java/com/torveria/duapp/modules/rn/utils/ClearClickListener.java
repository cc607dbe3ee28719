/*
 * Handles one click in MiniStorageDebugDialog: it calls confirmRemoval on the dialog with a null
 * argument, then reports the click to the Sensors Data auto-tracker.
 */
package com.torveria.duapp.modules.rn.utils;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ClearClickListener implements View.OnClickListener {
    public final MiniStorageDebugDialog dialog;

    public ClearClickListener(MiniStorageDebugDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = MiniStorageDebugDialog.NO_INDEX;
        this.dialog.confirmRemoval(null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
