/*
 * Answers a load-more callback from LoadMorePresenter by calling refreshData on the owning
 * DuListActivity, so that method decides what a load-more request fetches.
 */
package com.torveria.duapp.common.base.list;

import com.torveria.duapp.libs.smartlayout.DuSmartLayout;

import app.loadmore.LoadMorePresenter;

public final class ListActivityRefreshListener implements LoadMorePresenter.OnLoadMoreListener {
    public final DuListActivity activity;

    public ListActivityRefreshListener(DuListActivity duListActivity) {
        this.activity = duListActivity;
    }

    @Override // app.loadmore.LoadMorePresenter.OnLoadMoreListener
    public final void onLoadMore() {
        DuListActivity duListActivity = this.activity;
        DuSmartLayout layout = duListActivity.smartLayout;
        duListActivity.refreshData();
    }
}
