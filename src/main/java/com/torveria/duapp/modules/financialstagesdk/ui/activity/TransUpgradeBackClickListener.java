/*
 * Treats a click on the trans-upgrade page's back view as a system back press, then reports the
 * click to the auto-track helper.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class TransUpgradeBackClickListener implements View.OnClickListener {
    public final TransUpgradeActivity activity;

    public TransUpgradeBackClickListener(TransUpgradeActivity transUpgradeActivity) {
        this.activity = transUpgradeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Back handling runs before the click is tracked.
        this.activity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
