/*
 * Forwards the load-more presenter's callback to the list activity it was built with, so each
 * load-more event becomes a call to that activity's doLoadMore.
 */
package com.torveria.duapp.common.base.core;

import app.loadmore.LoadMorePresenter;

public final class ActivityLoadMoreListener implements LoadMorePresenter.OnLoadMoreListener {

    public final DuCoreListActivity activity;

    public ActivityLoadMoreListener(DuCoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.doLoadMore();
    }
}
