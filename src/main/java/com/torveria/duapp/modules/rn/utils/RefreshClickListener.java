/*
 * Handles a click by starting the dialog's load through runTask, pairing
 * MiniStorageDebugDialog$load$1 with $load$2, then reports the click to Sensors Data.
 */
package com.torveria.duapp.modules.rn.utils;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class RefreshClickListener implements View.OnClickListener {
    public final MiniStorageDebugDialog dialog;

    public RefreshClickListener(MiniStorageDebugDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MiniStorageDebugDialog dialog = this.dialog;
        // While the loading flag is set, no second load starts, but the click is still tracked.
        if (!dialog.loading) {
            dialog.runTask(new MiniStorageDebugDialog$load$1(dialog, null),
                    new MiniStorageDebugDialog$load$2(
                            dialog));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
