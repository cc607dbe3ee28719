package com.torveria.duapp.common.helper.update;

import android.view.View;

import app.dialog.util.DialogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.helper.update.dialog.AppUpdateReminderDialog;

/**
 * <p>
 * type 为 0 时: 下载失败弹窗的重试按钮; 其他: 新版下载失败弹窗的重试按钮
 */
public final class ReminderRetryClickListener implements View.OnClickListener {

    /**
     * Type 0 needs an UpdatePlugin and an AppUpdateReminderDialog; other types need only the
     * UpdatePlugin.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public ReminderRetryClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                ((UpdatePlugin) first).restart();
                DialogUtils.dismissSafely((AppUpdateReminderDialog) second);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            default:
                // The new failed dialog (a fragment) dismisses itself before the retry.
                ((UpdatePlugin) first).restart();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
        }
    }

}
