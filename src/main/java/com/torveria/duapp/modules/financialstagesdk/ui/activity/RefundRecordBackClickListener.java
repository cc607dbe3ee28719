/*
 * Forwards a back button click to the activity's onBackPressed, so it behaves like the system back
 * key, then reports the click.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class RefundRecordBackClickListener implements View.OnClickListener {
    public final RefundRecordActivity context;

    public RefundRecordBackClickListener(RefundRecordActivity context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = RefundRecordActivity.DEFAULT_INDEX;
        context.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
