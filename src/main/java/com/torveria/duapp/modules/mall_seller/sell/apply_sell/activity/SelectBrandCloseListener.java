/*
 * Closes the brand picker on click: it notifies the finish hook, finishes the activity, then
 * records the click for tracking.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

public final class SelectBrandCloseListener
implements View.OnClickListener {
    public final SelectBrandActivityV2 activity;

    public SelectBrandCloseListener(SelectBrandActivityV2 selectBrandActivityV2) {
        this.activity = selectBrandActivityV2;
    }

    @Override
    public final void onClick(View view) {
        SelectBrandActivityV2 activity = this.activity;
        ActivityAop.onPreFinish(activity,
                "com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity.SelectBrandActivityV2",
                "initView$lambda$0");
        activity.finish();
        // The click is tracked after finish() has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
