/*
 * Calls the bill detail activity's initView each time the adapter reports it visible; a false
 * report is ignored.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import app.callbacks.VisibilityAdapter;

public final class BillDetailCallback extends VisibilityAdapter {

    public final BillDetailActivity activity;

    public BillDetailCallback(BillDetailActivity billDetailActivity) {
        super();
        this.activity = billDetailActivity;
    }

    @Override
    public final void setVisible(boolean z) {
        if (z) {
            this.activity.initView();
        }
    }
}
