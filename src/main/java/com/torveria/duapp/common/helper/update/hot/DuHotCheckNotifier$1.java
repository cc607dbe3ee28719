/*
 * Handles the positive (download) button of the hot-update reminder dialog that
 * DuHotCheckNotifier.createDialog builds. The constructor captures the dialog, the notifier and
 * the strings read from the update's extra info. On click it reports a user download for the
 * notifier's config and dismisses the handler. It then dismisses the reminder dialog through
 * DialogUtils.dismissSafely and finally sends an UpdateStatistics record carrying the positive
 * button text.
 */
package com.torveria.duapp.common.helper.update.hot;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.common.helper.update.UpdateStatistics;
import com.torveria.duapp.common.helper.update.dialog.AppUpdateReminderDialog;
import com.torveria.duapp.libs.update.AppUpdateEvent;

import app.dialog.util.DialogUtils;

import app.update.AbstractUpdateHandler;

class DuHotCheckNotifier$1 implements View.OnClickListener {
    public final DuHotCheckNotifier val$notifier;
    public final AppUpdateReminderDialog val$dialog;
    public final String val$updateTitle;
    public final String val$positiveText;
    public final String val$updateType;
    public final String val$sourceName;
    public final String val$updateId;

    public DuHotCheckNotifier$1(
            AppUpdateReminderDialog dialog,
            DuHotCheckNotifier notifier,
            String updateTitle,
            String positiveText,
            String updateType,
            String sourceName,
            String updateId) {
        this.val$notifier = notifier;
        this.val$dialog = dialog;
        this.val$updateTitle = updateTitle;
        this.val$positiveText = positiveText;
        this.val$updateType = updateType;
        this.val$sourceName = sourceName;
        this.val$updateId = updateId;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        AbstractUpdateHandler handler = this.val$notifier;
        // The download is reported first, before either dismiss step runs.
        AppUpdateEvent.reportUserDownload(handler.config);
        handler.dismiss();
        DialogUtils.dismissSafely(this.val$dialog);
        // Both trailing arguments are the literal "0", the same values the negative-button
        // listener sends.
        UpdateStatistics.report(
                this.val$updateTitle, this.val$positiveText, this.val$updateType, this.val$sourceName,
                this.val$updateId, "0", "0");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
