package com.torveria.duapp.modules.du_mall_common.extension

/** Kotlin entry point for the load-more state setter held by LoadMoreExtensionsKt. */
fun app.loadmore.LoadMorePresenter.setLoadMoreState(canLoadMore: Boolean) =
    LoadMoreExtensionsKt.setLoadMoreState(this, canLoadMore)
