/*
 * Click handler for a ShareDwCodeDialog button. It closes the dialog with
 * dismissAllowingStateLoss, which works even after the host's state is saved, and then records the
 * click with the Sensors Data auto-track helper.
 */
package com.torveria.duapp.modules.share;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DismissClickListener implements View.OnClickListener {
    public final ShareDwCodeDialog dialog;

    public DismissClickListener(ShareDwCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int flag = ShareDwCodeDialog.DEFAULT_CODE;
        dialog.dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
