/*
 * Checkbox listener for TransUpgradeActivity. Any change of the checked state, in either
 * direction, makes the activity re-evaluate its submit button, and the click is then reported to
 * the Sensors Data auto-tracker.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class TransUpgradeCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final TransUpgradeActivity activity;

    public TransUpgradeCheckListener(TransUpgradeActivity transUpgradeActivity) {
        this.activity = transUpgradeActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.updateSubmitButton();
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
