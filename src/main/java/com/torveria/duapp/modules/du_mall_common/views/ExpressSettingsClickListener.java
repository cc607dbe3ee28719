/*
 * Click listener whose behaviour depends on kind. For kind 0 the target is a MallExpressSelectView
 * and the click is only reported to SensorsData. Any other kind treats the target as an
 * FsAutoStageSettingActivity, notifies ActivityAop, finishes the activity and then reports the
 * click.
 */
package com.torveria.duapp.modules.du_mall_common.views;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FsAutoStageSettingActivity;

public final class ExpressSettingsClickListener implements View.OnClickListener {

    /**
     * Must agree with the runtime type of target, because each branch casts without a check.
     */
    public final int kind;
    public final KeyEvent.Callback target;

    public ExpressSettingsClickListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onClick(View v) {
        KeyEvent.Callback callback = this.target;
        switch (this.kind) {
            case 0:
                int i2 = MallExpressSelectView.DEFAULT_VALUE;
                MallExpressSelectView view = (MallExpressSelectView) callback;
                view.getClass();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;

            default: {
                    Activity fsAutoStageSettingActivity = (FsAutoStageSettingActivity) callback;
                    // onPreFinish receives the activity, a class name and a method label, and is
                    // called before finish() so that its hook runs before the activity starts
                    // finishing.
                    ActivityAop.onPreFinish(fsAutoStageSettingActivity,
                            "com.torveria.duapp.modules.financialstagesdk.ui.activity.FsAutoStageSettingActivity",
                            "initToolBar$lambda$7");
                    fsAutoStageSettingActivity.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    break;
                }
        }
    }

}
