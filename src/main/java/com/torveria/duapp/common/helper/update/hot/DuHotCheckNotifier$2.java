/*
 * Handles the negative button of the hot-update reminder dialog, which DuHotCheckNotifier installs
 * only for updates that are not forced. On click it first reports the choice to UpdateStatistics
 * with the negative button text. It then tells the notifier's UpdateCallback2 about the cancel and
 * dismisses the dialog through DialogUtils.dismissSafely. Finally it hands the clicked view's
 * Context to the DuHotCancelCallback that was passed to DuHotUpdateClient.startCheck. Either
 * callback may be null and is then skipped.
 */
package com.torveria.duapp.common.helper.update.hot;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.common.helper.update.UpdateStatistics;
import com.torveria.duapp.common.helper.update.dialog.AppUpdateReminderDialog;

import app.dialog.util.DialogUtils;

import app.update.UpdateCallback2;

class DuHotCheckNotifier$2 implements View.OnClickListener {
    public final DuHotCheckNotifier val$notifier;
    public final String val$updateTitle;
    public final String val$negativeText;
    public final String val$updateType;
    public final String val$sourceName;
    public final String val$updateId;
    public final AppUpdateReminderDialog val$dialog;

    public DuHotCheckNotifier$2(
            AppUpdateReminderDialog dialog,
            DuHotCheckNotifier notifier,
            String updateTitle,
            String negativeText,
            String updateType,
            String sourceName,
            String updateId) {
        this.val$notifier = notifier;
        this.val$updateTitle = updateTitle;
        this.val$negativeText = negativeText;
        this.val$updateType = updateType;
        this.val$sourceName = sourceName;
        this.val$updateId = updateId;
        this.val$dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        UpdateStatistics.report(
                this.val$updateTitle, this.val$negativeText, this.val$updateType, this.val$sourceName,
                this.val$updateId, "0", "0");
        DuHotCheckNotifier notifier = this.val$notifier;
        UpdateCallback2 listener = notifier.listener;
        if (listener != null) {
            listener.onCancel();
        }
        DialogUtils.dismissSafely(this.val$dialog);
        // The cancel callback runs after the dismiss and receives the Context of the clicked view.
        DuHotCancelCallback cancelCallback = notifier.cancelCallback;
        if (cancelCallback != null) {
            cancelCallback.callback(v.getContext());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
