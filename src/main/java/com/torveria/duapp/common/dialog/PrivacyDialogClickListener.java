/*
 * Handles the privacy dialog's cancel click: it dismisses the dialog first, calls its listener's
 * onCancel if one is set, and then reports the click to Sensors analytics.
 */
package com.torveria.duapp.common.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class PrivacyDialogClickListener implements View.OnClickListener {

    public final PrivacyDialogV2 dialog;

    public PrivacyDialogClickListener(PrivacyDialogV2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
