/*
 * Handles the background-download button of the update reminder. It reports the click to
 * statistics and to the update event log, then switches the shared update config to a handler that
 * shows download progress as a notification. It marks the extra JSON with setDownloadWithBg,
 * closes both the host and the reminder dialog, and shows a toast. Every reported value except the
 * checkbox state is captured when the listener is built; the checkbox state is read at click time
 * through the shared one-element array.
 */
package com.torveria.duapp.common.helper.update;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.helper.update.dialog.BaseUpdateReminderDialog;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.update.AppUpdateEvent;

import org.json.JSONException;
import org.json.JSONObject;

import app.dialog.util.DialogUtils;
import app.dialog.util.UpdateConfig;

public final class BackgroundDownloadClickListener implements View.OnClickListener {
    public final UpdateDialogNotifier dialogHost;
    public final String contentTitle;
    public final String popPageType;
    public final String updateId;
    /**
     * One-element holder shared with the dialog's checkbox callback. Element 0 is read on each
     * click and must be non-null by then, since it is unboxed.
     */
    public final Boolean[] checkedState;
    public final boolean isBackgroundDownload;
    public final JSONObject extraInfo;
    public final BaseUpdateReminderDialog dialog;

    public BackgroundDownloadClickListener(UpdateDialogNotifier handler, String title,
                                           String updateType, String updateInfo,
                                           Boolean[] checkStates, boolean backgroundFlag,
                                           JSONObject extra, BaseUpdateReminderDialog dialogRef) {
        this.dialogHost = handler;
        this.contentTitle = title;
        this.popPageType = updateType;
        this.updateId = updateInfo;
        this.checkedState = checkStates;
        this.isBackgroundDownload = backgroundFlag;
        this.extraInfo = extra;
        this.dialog = dialogRef;
    }

    @Override
    public void onClick(View v) {
        UpdateDialogNotifier b = dialogHost;
        String sourceName = b.getText();
        // Flags go out as strings: a ticked box gives "1", otherwise "0", and the background flag
        // is mapped the same way.
        String checkFlag = checkedState[0] ? "1" : "0";
        String bgFlag = isBackgroundDownload ? "1" : "0";
        UpdateStatistics.report(contentTitle, "后台下载", popPageType,
                sourceName, updateId, checkFlag, bgFlag);
        AppUpdateEvent.reportUserBackDownload(b.config);

        UpdateConfig config = b.config;
        b.getText();

        NotificationUpdateProvider handler = new NotificationUpdateProvider();
        // Replaces the config's update handler with one that posts download progress to a
        // notification; this happens before either dialog is dismissed.
        config.setUpdateHandler(handler);

        if (extraInfo != null) {
            try {
                extraInfo.put("setDownloadWithBg", true);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        b.dismiss();
        DialogUtils.dismissSafely(dialog);

        ToastUtils.showToast("后台下载中，请耐心等待");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
