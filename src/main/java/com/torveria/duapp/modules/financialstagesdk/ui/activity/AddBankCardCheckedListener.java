/*
 * Reacts to a compound button being toggled on the add-bank-card screen by recomputing whether
 * submit is enabled, then reporting the click to Sensors analytics.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class AddBankCardCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AddBankCardActivityNew activity;

    public AddBankCardCheckedListener(AddBankCardActivityNew addBankCardActivityNew) {
        this.activity = addBankCardActivityNew;
    }

    /**
     * The checked flag z is not used here, because the activity works out the submit state itself.
     */
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i;
        i = AddBankCardActivityNew.zero;
        this.activity.updateSubmitEnabled();
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
