/*
 * Handles one click by dismissing the MiniStorageDebugDialog passed to the constructor, then
 * reports the click to the Sensors Data auto-tracker.
 */
package com.torveria.duapp.modules.rn.utils;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class CloseClickListener implements View.OnClickListener {
    public final MiniStorageDebugDialog dialog;

    public CloseClickListener(MiniStorageDebugDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = MiniStorageDebugDialog.NO_INDEX;
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
