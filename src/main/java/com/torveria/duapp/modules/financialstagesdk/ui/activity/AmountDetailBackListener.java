/*
 * Click listener for the amount detail screen that sends a tap to the activity's back handling and
 * then reports the click to the Sensors Data auto-track helper.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class AmountDetailBackListener implements View.OnClickListener {
    public final AmountDetailActivity activity;

    public AmountDetailBackListener(AmountDetailActivity amountDetailActivity) {
        this.activity = amountDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
