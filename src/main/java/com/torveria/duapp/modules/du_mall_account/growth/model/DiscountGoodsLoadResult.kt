/*
 * One loaded page of discount goods, with refresh flag, trace id and paging state.
 */
package com.torveria.duapp.modules.du_mall_account.growth.model

data class DiscountGoodsLoadResult(
    val isRefresh: Boolean,
    val goodsList: List<DiscountGoodsItem>,
    val traceId: String,
    val hasMore: Boolean
)
