/*
 * Reacts to a checkbox change on SupplyInfoActivity by recomputing whether submit is enabled. It
 * then reports the change as a click to the Sensors auto-track helper.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class SupplyInfoCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SupplyInfoActivity activity;

    public SupplyInfoCheckListener(SupplyInfoActivity supplyInfoActivity) {
        this.activity = supplyInfoActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SupplyInfoActivity.Companion companion = SupplyInfoActivity.Companion;
        // The new checked value is ignored; only the recheck runs.
        this.activity.updateSubmitEnabled();
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
