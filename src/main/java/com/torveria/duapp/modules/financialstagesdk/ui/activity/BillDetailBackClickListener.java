/*
 * Makes a clicked view behave like the system back button on the bill detail screen, then reports
 * the click to the analytics auto-tracking helper.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class BillDetailBackClickListener implements View.OnClickListener {

    public final BillDetailActivity activity;

    public BillDetailBackClickListener(BillDetailActivity billDetailActivity) {
        this.activity = billDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // Tracking runs after onBackPressed, so it fires even when the activity starts finishing.
        this.activity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
