/*
 * A pull-to-refresh listener that calls loadDetail(false) on the owner-adjust detail activity, the
 * same call the load-more callback makes; the target is cast on each pull.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust;

import pullrefresh.PullRefreshListener;
import app.refresh2.RefreshContainer;

public final class AdjustDetailRetryCallback implements PullRefreshListener {

    public final Object target;

    public AdjustDetailRetryCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void onPullRefresh(RefreshContainer refreshContainer) {
        ((DepositOwnerAdjustDetailActivity) this.target).loadDetail(false);
    }
}
