/*
 * Click listener bound to one item row: it hands the row's stored value to the dialog's item
 * listener and reports the click to Sensors analytics, but does not dismiss the dialog.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.bottomDialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class FsBottomListDialog$2 implements View.OnClickListener {
    public final FsBottomListDialog dialog;
    public final int position;

    public FsBottomListDialog$2(FsBottomListDialog fsBottomListDialog, int i) {
        this.dialog = fsBottomListDialog;
        this.position = i;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        FsBottomListDialog.ItemClickListener itemClickListener = this.dialog.listener;
        // With no listener set, a tap does nothing except the analytics report below.
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(this.position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
