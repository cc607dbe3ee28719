/*
 * Click handler that only reports the tapped view to the analytics auto-track helper and changes
 * no screen state.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ApplyResultClickListener2 implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        int i = ApplyResultFromPayActivity.DEFAULT_CODE;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
