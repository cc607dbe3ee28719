/*
 * Maps a has-more flag onto the load-more presenter: true passes the string "more" to
 * updateHasMore, and false calls resetLoadMore.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import app.loadmore.LoadMorePresenter;

import org.jetbrains.annotations.NotNull;

public final class LoadMoreExtensionsKt {
    public static final void setLoadMoreState(@NotNull LoadMorePresenter loadMorePresenter, boolean z) {
        if (z) {
            loadMorePresenter.updateHasMore("more");
        } else {
            loadMorePresenter.resetLoadMore();
        }
    }
}
