/*
 * Reports a cancel click and forwards it to the host's update callback, as the dialog cancel
 * listener does. It holds no dialog reference and dismisses nothing itself.
 */
package com.torveria.duapp.common.helper.update;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;


public final class CancelUpdateClickListener implements View.OnClickListener {
    public final UpdateDialogNotifier dialogHost;
    public final String contentTitle;
    public final String popPageType;
    public final String updateId;
    public final Boolean[] checkedState;
    public final boolean isBackgroundDownload;

    public CancelUpdateClickListener(UpdateDialogNotifier handler, String title,
                                     String updateType, String updateInfo,
                                     Boolean[] checkState, boolean backgroundFlag) {
        this.dialogHost = handler;
        this.contentTitle = title;
        this.popPageType = updateType;
        this.updateId = updateInfo;
        this.checkedState = checkState;
        this.isBackgroundDownload = backgroundFlag;
    }

    @Override
    public void onClick(View v) {
        UpdateDialogNotifier b = dialogHost;
        String sourceName = b.getText();
        // The shared holder is read at click time, so the reported flag is "1" if the box is
        // ticked when the button is pressed, not when the listener was built.
        String checkFlag = checkedState[0] ? "1" : "0";
        String bgFlag = isBackgroundDownload ? "1" : "0";
        UpdateStatistics.report(contentTitle, "取消", popPageType,
                sourceName, updateId, checkFlag, bgFlag);
        app.update.UpdateCallback2 listener = b.listener;
        if (listener != null) {
            listener.onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
