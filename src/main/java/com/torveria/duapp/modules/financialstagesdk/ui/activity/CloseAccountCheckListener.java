/*
 * Keeps the close-account page's submit button enabled exactly while its agreement checkbox is
 * checked, and sends each toggle to the activity's submit-click report and to the analytics
 * auto-track helper.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class CloseAccountCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CloseAccountWebPageActivity activity;

    public CloseAccountCheckListener(CloseAccountWebPageActivity closeAccountWebPageActivity) {
        this.activity = closeAccountWebPageActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CloseAccountWebPageActivity closeAccountWebPageActivity = this.activity;
        (closeAccountWebPageActivity.binding == null ? null : closeAccountWebPageActivity.binding).tvSubmit.setEnabled(z);
        closeAccountWebPageActivity.reportSubmitClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
