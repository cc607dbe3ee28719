/*
 * Handles a close click for one of two screens, selected by type. Type 0 dismisses the transaction
 * password dialog and then calls its close listener, if one is set. Any other type calls
 * onBackPressed on the forward repayment activity. Both paths report the click to the analytics
 * tracker.
 */
package com.torveria.duapp.libs.du_finance_widgets.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.ForwardRepaymentActivity;

public final class FinanceCloseClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public FinanceCloseClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object targetObj = this.target;
        switch (this.type) {
            case 0:
                int i = FinanceBottomTransactionPwdDialog.DEFAULT_STATE;
                FinanceBottomTransactionPwdDialog dialog = (FinanceBottomTransactionPwdDialog) targetObj;
                // The dialog is dismissed before onClose runs, so the close listener is called
                // after the dismiss has been requested.
                dialog.dismiss();
                FinanceBottomTransactionPwdDialog.CloseListener closeListener = dialog.closeListener;
                if (closeListener != null) {
                    closeListener.onClose();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                int i2 = ForwardRepaymentActivity.DEFAULT_INT;
                ((ForwardRepaymentActivity) targetObj).onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
