/*
 * Opens the replace-record screen when the tied view is clicked. It routes by path through
 * ARouter, using the activity as the launch context, and then reports the click to the Sensors
 * Data auto-tracking helper.
 */
package com.torveria.duapp.modules.tcc.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class AlipayAccountReplaceRecordClickListener implements View.OnClickListener {
    public final AlipayAccountActivity activity;

    public AlipayAccountReplaceRecordClickListener(AlipayAccountActivity alipayAccountActivity) {
        this.activity = alipayAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = AlipayAccountActivity.DEFAULT_VALUE;
        ARouter.getInstance().build("/tcc/ReplaceRecordActivity").navigation(this.activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
