/*
 * Click listener that closes one of two dialog kinds, chosen by an integer code fixed at
 * construction, and then reports the click to Sensors Data auto-tracking.
 */
package com.torveria.duapp.modules.depositv2.module.manage.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.dialog.DuDialogFragment;
import com.torveria.duapp.modules.pay.dialog.RepaymentDetailDialog;

public final class DepositDialogClickListener implements View.OnClickListener {
    public final int type;
    public final DuDialogFragment dialog;

    public DepositDialogClickListener(DuDialogFragment duDialogFragment, int i) {
        this.type = i;
        this.dialog = duDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 expects a DepositBottomDialog and any other code expects a RepaymentDetailDialog,
        // so the dialog passed in must match the code or the cast throws ClassCastException at
        // click time.
        switch (this.type) {
            case 0:
                ((DepositBottomDialog) this.dialog).dismissAllowingStateLoss();
                break;
            default:
                ((RepaymentDetailDialog) this.dialog).dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
