/*
 * Forwards the refresh container's onDismiss to the detail activity as loadData(false), so each
 * dismissal starts a load with false as its argument.
 */
package com.torveria.duapp.modules.depositv2.module.transfer;

import listeners.RefreshListener;
import app.refresh2.RefreshContainer;

public final class DepositTransferDetailRefreshListener implements RefreshListener {
    public final DepositTransferDetailActivity activity;

    public DepositTransferDetailRefreshListener(DepositTransferDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(RefreshContainer refreshContainer) {
        this.activity.loadData(false);
    }
}
