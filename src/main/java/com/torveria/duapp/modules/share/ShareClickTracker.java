/*
 * Click listener that starts no share action. It does nothing beyond recording the clicked view
 * with the Sensors Data auto-track helper.
 */
package com.torveria.duapp.modules.share;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ShareClickTracker implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        int flag = CommonShareDialog.DEFAULT_CODE;
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
