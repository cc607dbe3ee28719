/*
 * The states PagingHelper publishes; Error carries the message and whether the failed load was a
 * refresh.
 */
package com.torveria.duapp.modules.du_mall_common.paging

sealed class PagingState {
    object Loaded : PagingState()
    object Empty : PagingState()
    object Refreshing : PagingState()
    object LoadingMore : PagingState()
    object NoMore : PagingState()
    data class Error(val message: String, val isRefresh: Boolean) : PagingState()
}
