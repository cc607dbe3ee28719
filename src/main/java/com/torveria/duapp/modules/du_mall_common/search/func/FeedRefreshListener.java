/*
 * When its view becomes visible, asks the feed's view model to reload the list, then the count,
 * then the filter data, each with true as its last argument. Hiding the view does nothing.
 */
package com.torveria.duapp.modules.du_mall_common.search.func;

import com.torveria.duapp.modules.du_mall_common.search.vm.UniversalSRViewModel;
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;

import app.callbacks.VisibilityAdapter;

import java.util.LinkedHashMap;

/**
 * 通用搜索结果页功能模块-可见时刷新列表、数量及筛选数据
 */
public final class FeedRefreshListener extends VisibilityAdapter {
    public final UniversalFeedFunc<BaseProductItemModel> feedFunc;

    public FeedRefreshListener(UniversalFeedFunc<BaseProductItemModel> feedFunc) {
        this.feedFunc = feedFunc;
    }

    @Override
    public void setVisible(boolean z) {
        // Only the visible case acts, so each time the view shows again, all three requests are
        // sent again.
        if (z) {
            UniversalSRViewModel.requestList(feedFunc.getViewModel(), true);
            UniversalSRViewModel.requestCount(feedFunc.getViewModel(), true);
            // A new empty map is built on every call rather than shared between calls.
            feedFunc.getViewModel().postFetchScreen(new LinkedHashMap<>(), true);
        }
    }
}
