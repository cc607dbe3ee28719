/*
 * Sends a tap on the add-bank-card page's back control through the activity's own back handling,
 * then reports the click to Sensors auto-tracking.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class AddBankCardBackClickListener implements View.OnClickListener {
    public final AddBankCardActivityNew activity;

    public AddBankCardBackClickListener(AddBankCardActivityNew addBankCardActivityNew) {
        this.activity = addBankCardActivityNew;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddBankCardActivityNew addBankCardActivityNew = this.activity;
        // Going through onBackPressed keeps any back override in the activity in effect.
        addBankCardActivityNew.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
