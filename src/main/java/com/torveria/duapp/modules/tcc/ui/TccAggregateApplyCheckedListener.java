/*
 * Rechecks whether the apply screen's submit action is enabled each time the tied checkbox changes
 * state, then reports the change through the click auto-tracking helper.
 */
package com.torveria.duapp.modules.tcc.ui;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class TccAggregateApplyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TccAggregateApplyActivity activity;

    public TccAggregateApplyCheckedListener(TccAggregateApplyActivity tccAggregateApplyActivity) {
        this.activity = tccAggregateApplyActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The new checked value is not passed on to the activity.
        this.activity.updateSubmitEnabled();
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
