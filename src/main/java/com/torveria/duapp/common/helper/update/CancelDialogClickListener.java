/*
 * Handles the cancel button of a reminder dialog. It reports the click under the 取消 label with the
 * current checkbox and background flags, tells the host's update callback, if one is set, that the
 * user cancelled, and then dismisses the reminder dialog.
 */
package com.torveria.duapp.common.helper.update;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.helper.update.dialog.BaseUpdateReminderDialog;

import app.dialog.util.DialogUtils;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final UpdateDialogNotifier dialogHost;
    public final String contentTitle;
    public final String popPageType;
    public final String updateId;
    /**
     * Shared one-element array written by the checkbox callback. Element 0 is unboxed on click, so
     * it must be non-null by then.
     */
    public final Boolean[] checkedState;
    public final boolean isBackgroundDownload;
    public final BaseUpdateReminderDialog dialog;

    public CancelDialogClickListener(UpdateDialogNotifier handler, String title,
                                     String updateType, String updateInfo,
                                     Boolean[] checkStates, boolean backgroundFlag,
                                     BaseUpdateReminderDialog dialogRef) {
        this.dialogHost = handler;
        this.contentTitle = title;
        this.popPageType = updateType;
        this.updateId = updateInfo;
        this.checkedState = checkStates;
        this.isBackgroundDownload = backgroundFlag;
        this.dialog = dialogRef;
    }

    @Override
    public void onClick(View v) {
        UpdateDialogNotifier b = dialogHost;
        String sourceName = b.getText();
        String checkFlag = checkedState[0] ? "1" : "0";
        String bgFlag = isBackgroundDownload ? "1" : "0";
        UpdateStatistics.report(contentTitle, "取消", popPageType,
                sourceName, updateId, checkFlag, bgFlag);
        app.update.UpdateCallback2 listener = b.listener;
        // The host may have no callback; in that case only the report and the dismissal happen.
        if (listener != null) {
            listener.onCancel();
        }
        DialogUtils.dismissSafely(dialog);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
