package com.torveria.duapp.common.helper.update;

import android.view.View;

import app.dialog.util.ActivityStack;
import app.dialog.util.DialogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.helper.update.dialog.AppUpdateReminderDialog;

/**
 * <p>
 * type 为 0 时: 下载失败弹窗的取消按钮; 其他: 新版下载失败弹窗的取消按钮
 */
public final class ReminderDialogClickListener implements View.OnClickListener {

    /**
     * Type 0 needs first to be an UpdatePlugin and second an AppUpdateReminderDialog; any other
     * type needs only the UpdatePlugin, or the casts throw.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public ReminderDialogClickListener(int type, Object first, Object second) {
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
                // With a forced update the app exits instead of closing the dialog, so the old
                // version cannot be kept.
                if (((UpdatePlugin) first).update.isForced()) {
                    ActivityStack.INSTANCE.exitApp();
                } else {
                    DialogUtils.dismissSafely((AppUpdateReminderDialog) second);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            default:
                // The new failed dialog (a fragment) dismisses itself; only a forced update exits.
                if (((UpdatePlugin) first).update.isForced()) {
                    ActivityStack.INSTANCE.exitApp();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
        }
    }

}
