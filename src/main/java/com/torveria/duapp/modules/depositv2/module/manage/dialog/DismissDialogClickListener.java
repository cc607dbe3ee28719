/*
 * Click listener that dismisses one of three dialog kinds, chosen by a code fixed at construction,
 * and then reports the click to Sensors Data auto-tracking.
 */
package com.torveria.duapp.modules.depositv2.module.manage.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.dialog.DuDialogFragment;
import com.torveria.duapp.modules.du_mall_common.dialog.SimpleBottomTipDialog;
import com.torveria.duapp.modules.pay.dialog.RepaymentDetailDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int type;
    public final DuDialogFragment dialog;

    public DismissDialogClickListener(DuDialogFragment duDialogFragment, int i) {
        this.type = i;
        this.dialog = duDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 maps to DepositBottomDialog through dismissAllowingStateLoss, which does not throw if
        // state was already saved, and 1 maps to SimpleBottomTipDialog. Every other value, such as
        // 2 or -1, maps to RepaymentDetailDialog.
        switch (this.type) {
            case 0:
                ((DepositBottomDialog) this.dialog).dismissAllowingStateLoss();
                break;
            case 1:
                ((SimpleBottomTipDialog) this.dialog).dismiss();
                break;
            default:
                ((RepaymentDetailDialog) this.dialog).dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
