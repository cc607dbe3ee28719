/*
 * Handles a click in the bill list screen. It collapses the channel filter panel, sends a
 * trade_common_click event with fixed tracking codes, and then reports the click to the Sensors
 * Data auto-tracking helper.
 */
package com.torveria.duapp.modules.tcc.ui;

import android.util.ArrayMap;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.tcc.databinding.ActivityBillListBinding;

public final class BillListClickListener implements View.OnClickListener {
    public final BillListActivity activity;

    public BillListClickListener(BillListActivity billListActivity) {
        this.activity = billListActivity;
    }

    @Override
    public final void onClick(View view) {
        ActivityBillListBinding activityBillListBinding;
        BillListActivity billListActivity = this.activity;
        ActivityBillListBinding activityBillListBinding2 = billListActivity.binding;
        if (activityBillListBinding2 == null) {
            activityBillListBinding = null;
        } else {
            activityBillListBinding = activityBillListBinding2;
        }
        activityBillListBinding.channelFilterView.collapse();
        // The property map is created with room for 8 entries but stays empty, so the event
        // carries only its codes.
        SensorTracker.track("trade_common_click", "336", "457", new ArrayMap<>(8));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
