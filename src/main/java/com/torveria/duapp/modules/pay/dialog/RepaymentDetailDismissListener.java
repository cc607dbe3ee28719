/*
 * Click handler that closes the RepaymentDetailDialogV2 it was built with and then reports the
 * click to the Sensors auto-tracker. The dialog is dismissed before the tracking call runs.
 */
package com.torveria.duapp.modules.pay.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class RepaymentDetailDismissListener implements View.OnClickListener {
    public final RepaymentDetailDialogV2 dialog;

    public RepaymentDetailDismissListener(RepaymentDetailDialogV2 repaymentDetailDialogV2) {
        this.dialog = repaymentDetailDialogV2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RepaymentDetailDialogV2 repaymentDetailDialogV2 = this.dialog;
        repaymentDetailDialogV2.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
