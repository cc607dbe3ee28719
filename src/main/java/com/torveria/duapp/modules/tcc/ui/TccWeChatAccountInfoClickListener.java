/*
 * Opens the bank-info update list when the tied view is clicked, passing the activity's applyType
 * as the "applyType" extra through ARouter, then records the click.
 */
package com.torveria.duapp.modules.tcc.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class TccWeChatAccountInfoClickListener implements View.OnClickListener {
    public final TccWeChatAccountInfoActivity activity;

    public TccWeChatAccountInfoClickListener(TccWeChatAccountInfoActivity tccWeChatAccountInfoActivity) {
        this.activity = tccWeChatAccountInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        TccWeChatAccountInfoActivity tccWeChatAccountInfoActivity = this.activity;
        // applyType is read at click time, so a value the activity sets after this listener is
        // built is still passed on.
        String mApplyType = tccWeChatAccountInfoActivity.applyType;
        ARouter.getInstance().build("/tcc/TccWeChatUpdateBankInfoListActivity").withString("applyType", mApplyType).navigation(tccWeChatAccountInfoActivity);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
