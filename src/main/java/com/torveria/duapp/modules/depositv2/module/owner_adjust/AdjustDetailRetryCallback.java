package com.torveria.duapp.modules.depositv2.module.owner_adjust;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import pullrefresh.PullRefreshListener;
import app.refresh2.RefreshContainer;

/**
 * Pull to refresh calls loadDetail(false) on the target. The target must be a
 * DepositOwnerAdjustDetailActivity, or the cast throws.
 */
public final class AdjustDetailRetryCallback implements PullRefreshListener, SubsamplingScaleImageView.ViewCallback {

    public final Object target;

    public AdjustDetailRetryCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void onPullRefresh(RefreshContainer refreshContainer) {
        ((DepositOwnerAdjustDetailActivity) this.target).loadDetail(false);
    }
}
