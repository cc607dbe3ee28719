/*
 * Back-button click handler for RefundDetailActivity that runs the activity's normal back handling
 * and then reports the click to the analytics auto-track helper.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class RefundDetailBackListener implements View.OnClickListener {
    public final RefundDetailActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public RefundDetailBackListener(RefundDetailActivity refundDetailActivity) {
        this.activity = refundDetailActivity;
    }
}
