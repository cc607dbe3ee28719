/*
 * Holds one page of results together with the cursor id needed to fetch the next page.
 */
package com.torveria.duapp.modules.du_mall_common.model

/**
 * hasMore is derived from lastId alone: null or empty means no further page, while any other
 * value, e.g. "42", means more data exists.
 */
data class PagingResult<T>(
        val list: List<T>,
        val lastId: String? = null,
) {
    /*
        * 是否有更多的数据
        * */
    val hasMore: Boolean
        get() = !lastId.isNullOrEmpty()
}
