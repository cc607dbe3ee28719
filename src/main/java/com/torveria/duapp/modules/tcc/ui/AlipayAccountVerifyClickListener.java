/*
 * Opens the verification-code screen by ARouter path for a result, using the activity as the
 * caller, and then reports the click to the Sensors Data auto-tracking helper.
 */
package com.torveria.duapp.modules.tcc.ui;

import android.view.View;

import app.router.RouterHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class AlipayAccountVerifyClickListener implements View.OnClickListener {
    public final AlipayAccountActivity activity;

    public AlipayAccountVerifyClickListener(AlipayAccountActivity alipayAccountActivity) {
        this.activity = alipayAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = AlipayAccountActivity.DEFAULT_VALUE;
        String str = RouterHelper.routerPath;
        // ARouter hands request code 100 back to the activity along with the result, so that code
        // is how the activity tells this launch apart.
        ARouter.getInstance().build("/account/TccBeforeApplyVerCodeActivity").navigation(this.activity, 100);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
