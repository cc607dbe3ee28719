/*
 * Sends a tap on the all-bill page's back control through the activity's own back handling, then
 * reports the click to Sensors auto-tracking.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class AllBillBackClickListener implements View.OnClickListener {
    public final FsAllBillPageViewActivity activity;

    public AllBillBackClickListener(FsAllBillPageViewActivity fsAllBillPageViewActivity) {
        this.activity = fsAllBillPageViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FsAllBillPageViewActivity fsAllBillPageViewActivity = this.activity;
        // Using onBackPressed rather than finish keeps any back override in the activity in
        // effect.
        fsAllBillPageViewActivity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
