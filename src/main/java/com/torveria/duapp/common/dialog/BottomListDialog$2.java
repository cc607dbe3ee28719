/*
 * Click listener for one list row that holds the dialog and the row position fixed at
 * construction. It forwards that position to the dialog's ItemClickListener when one is set, then
 * records the click with SensorsDataAutoTrackHelper.
 */
package com.torveria.duapp.common.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class BottomListDialog$2 implements View.OnClickListener {
    public final BottomListDialog dialog;
    public final int position;

    public BottomListDialog$2(BottomListDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        BottomListDialog.ItemClickListener listener = this.dialog.listener;
        // The listener is read at click time, so one set after this object is built still gets the
        // call. With none set, the click is only tracked, and this listener itself does not
        // dismiss the dialog.
        if (listener != null) {
            listener.onItemClick(this.position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
