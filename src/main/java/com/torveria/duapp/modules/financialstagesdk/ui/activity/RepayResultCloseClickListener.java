/*
 * Click listener that closes RepayResultActivity: it reports the finish to
 * ActivityAop.onPreFinish, finishes the activity, then records the click with
 * SensorsDataAutoTrackHelper.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

public final class RepayResultCloseClickListener implements View.OnClickListener {
    public final RepayResultActivity activity;

    public RepayResultCloseClickListener(RepayResultActivity repayResultActivity) {
        this.activity = repayResultActivity;
    }

    @Override
    public final void onClick(View view) {
        // The hook is called before finish, with the activity class and a method label as its
        // strings.
        ActivityAop.onPreFinish(this.activity,
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.RepayResultActivity",
                "initViewForRepayResult$lambda$1");
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
