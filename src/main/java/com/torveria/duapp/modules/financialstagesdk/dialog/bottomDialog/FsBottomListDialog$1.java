/*
 * Click listener for the cancel row of the bottom list dialog: it dismisses the dialog without
 * calling the item listener, then reports the click to the Sensors analytics helper.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.bottomDialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class FsBottomListDialog$1 implements View.OnClickListener {
    public final FsBottomListDialog dialog;

    public FsBottomListDialog$1(FsBottomListDialog fsBottomListDialog) {
        this.dialog = fsBottomListDialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        FsBottomListDialog fsBottomListDialog = this.dialog;
        FsBottomListDialog.ItemClickListener itemClickListener = fsBottomListDialog.listener;
        fsBottomListDialog.dismiss();
        // The click is tracked after dismiss, so the tracking call still runs even though the
        // dialog is already closing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
