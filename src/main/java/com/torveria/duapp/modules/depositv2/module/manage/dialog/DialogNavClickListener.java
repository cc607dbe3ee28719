/*
 * Click listener that uses a code fixed at construction to close a deposit bottom dialog, go back
 * from the payment assistant screen, or dismiss a repayment detail dialog, and then logs the
 * click.
 */
package com.torveria.duapp.modules.depositv2.module.manage.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.PaymentAssistantActivity;
import com.torveria.duapp.modules.pay.dialog.RepaymentDetailDialogV2;

public final class DialogNavClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Typed as Object because code 1 targets an activity rather than a dialog, and its runtime
     * type must match the code it is paired with.
     */
    public final Object target;

    public DialogNavClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((DepositBottomDialog) this.target).dismissAllowingStateLoss();
                break;
            case 1:
                ((PaymentAssistantActivity) this.target).onBackPressed();
                break;
            default:
                ((RepaymentDetailDialogV2) this.target).dismiss();
                break;
        }
        // Tracking runs after the action in every branch, so it fires even after the dialog or
        // screen has begun to close.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
