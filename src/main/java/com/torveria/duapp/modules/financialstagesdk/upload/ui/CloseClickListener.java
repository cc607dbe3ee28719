/*
 * Closes the ID card camera screen when its close view is tapped: it first notifies ActivityAop
 * that the activity is about to finish, then calls finish, and only after finish reports the click
 * to SensorsData tracking.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

public final class CloseClickListener implements View.OnClickListener {
    public final FsIdCardCameraActivity activity;

    public CloseClickListener(FsIdCardCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int DEFAULT_INDEX = FsIdCardCameraActivity.DEFAULT_INDEX;
        ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardCameraActivity",
                "lambda$initView$0");
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
