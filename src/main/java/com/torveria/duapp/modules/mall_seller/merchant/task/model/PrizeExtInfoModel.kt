/*
 * Data class carrying a prize's non-null send count.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.model

data class PrizeExtInfoModel(
    val sendCount: Int,
)
