/*
 * Handles taps on the resend button by passing them to the dialog's listener through
 * onDialogShown, then recording the click for analytics.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ResendClickListener implements View.OnClickListener {

    public final FsBottomVerCodeDialog dialog;

    public ResendClickListener(FsBottomVerCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null) {
            // The countdown is not restarted here; that is left to the listener, which can call
            // startCountdown.
            dialog.listener.onDialogShown(dialog);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
