/*
 * Loads the pending repayment bills each time the adapter reports the activity visible; a false
 * report is ignored.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import app.callbacks.VisibilityAdapter;

public final class PendingRepaymentCallback extends VisibilityAdapter {

    public final AllPendingRepaymentBillActivity activity;

    public PendingRepaymentCallback(AllPendingRepaymentBillActivity allPendingRepaymentBillActivity) {
        super();
        this.activity = allPendingRepaymentBillActivity;
    }

    @Override
    public final void setVisible(boolean z) {
        if (z) {
            this.activity.loadRepayBills();
        }
    }
}
