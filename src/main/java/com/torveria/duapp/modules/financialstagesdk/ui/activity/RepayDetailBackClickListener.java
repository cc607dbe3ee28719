/*
 * Click listener that runs RepayDetailActivity's back handling through onBackPressed, then reports
 * the clicked view to the analytics auto-track helper, in that order.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class RepayDetailBackClickListener implements View.OnClickListener {
    public final RepayDetailActivity activity;

    public RepayDetailBackClickListener(RepayDetailActivity repayDetailActivity) {
        this.activity = repayDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
