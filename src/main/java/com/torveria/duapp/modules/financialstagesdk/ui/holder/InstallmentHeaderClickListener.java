/*
 * Click listener for an installment header that takes no action of its own and only reports the
 * click to the analytics helper.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class InstallmentHeaderClickListener implements View.OnClickListener {


    public InstallmentHeaderClickListener() {
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
