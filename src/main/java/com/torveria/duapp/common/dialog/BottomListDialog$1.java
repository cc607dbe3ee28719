/*
 * Click listener bound to one BottomListDialog that dismisses the dialog and then hands the
 * clicked view to SensorsDataAutoTrackHelper for click tracking.
 */
package com.torveria.duapp.common.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class BottomListDialog$1 implements View.OnClickListener {
    public final BottomListDialog dialog;

    public BottomListDialog$1(BottomListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        BottomListDialog target = this.dialog;
        BottomListDialog.ItemClickListener listener = target.listener;
        target.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
