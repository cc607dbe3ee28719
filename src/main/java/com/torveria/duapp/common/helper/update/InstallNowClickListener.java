/*
 * Handles the update-now button of the reminder dialog. It reports the click under 立即更新 with the
 * checkbox and background flags and records a user download event against the host's config. It
 * then dismisses the host and the reminder dialog, in that order.
 */
package com.torveria.duapp.common.helper.update;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.helper.update.dialog.BaseUpdateReminderDialog;
import com.torveria.duapp.libs.update.AppUpdateEvent;
import app.dialog.util.DialogUtils;

public final class InstallNowClickListener implements View.OnClickListener {
    public final UpdateDialogNotifier dialogHost;
    public final String contentTitle;
    public final String popPageType;
    public final String updateId;
    public final String updateType;
    /**
     * Shared one-element checkbox holder. Element 0 is unboxed when the button is pressed, so it
     * must be non-null by then.
     */
    public final Boolean[] checkedState;
    public final boolean isBackgroundDownload;
    public final BaseUpdateReminderDialog dialog;

    public InstallNowClickListener(UpdateDialogNotifier handler, String title,
                                   String updateType, String updateInfo, String appVersion,
                                   Boolean[] checkState, boolean backgroundFlag,
                                   BaseUpdateReminderDialog dialogRef) {
        this.dialogHost = handler;
        this.contentTitle = title;
        this.popPageType = updateType;
        this.updateId = updateInfo;
        this.updateType = appVersion;
        this.checkedState = checkState;
        this.isBackgroundDownload = backgroundFlag;
        this.dialog = dialogRef;
    }

    @Override
    public void onClick(View v) {
        UpdateDialogNotifier b = dialogHost;
        String sourceName = b.getText();
        String checkFlag = checkedState[0] ? "1" : "0";
        String bgFlag = isBackgroundDownload ? "1" : "0";
        UpdateStatistics.report(contentTitle, "立即更新", popPageType,
                sourceName, updateId, checkFlag, bgFlag);
        // Unlike the background button, this path leaves the config's existing update handler in
        // place.
        AppUpdateEvent.reportUserDownload(b.config);
        b.dismiss();
        DialogUtils.dismissSafely(dialog);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
