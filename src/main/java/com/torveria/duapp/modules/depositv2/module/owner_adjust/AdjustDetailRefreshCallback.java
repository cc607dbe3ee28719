/*
 * Routes both a load-more request and an express selection on the owner-adjust detail screen to
 * the same loadDetail(false) call, so either event loads detail exactly the same way.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust;

import com.torveria.duapp.modules.du_mall_common.express.MallExpressListAdapter;

import app.loadmore.LoadMorePresenter;

public final class AdjustDetailRefreshCallback implements LoadMorePresenter.OnLoadMoreListener, MallExpressListAdapter.ExpressSelectListener {

    /**
     * Must be a DepositOwnerAdjustDetailActivity; each method casts it on every call.
     */
    public final Object target;

    public AdjustDetailRefreshCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void onLoadMore() {
        ((DepositOwnerAdjustDetailActivity) this.target).loadDetail(false);
    }

    /** A chosen express changes the adjust detail: reload it the same way. */
    @Override
    public void onSelect() {
        ((DepositOwnerAdjustDetailActivity) this.target).loadDetail(false);
    }
}
