package com.torveria.duapp.common.helper.update;

import android.app.Activity;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Click listener of a page's buttons by type: 1 goes back on the target activity (a toolbar's
 * navigation button). Every click is tracked.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public DialogButtonClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 1) {
            ((Activity) target).onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
