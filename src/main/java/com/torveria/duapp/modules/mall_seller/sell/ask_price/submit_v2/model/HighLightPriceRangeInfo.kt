/*
 * Plain, non-Parcelable pair of prices; both default to zero.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

data class HighLightPriceRangeInfo(
    val firstPrice: Long = 0, // 第一个价格
    val secondPrice: Long = 0 // 第二个价格，可能为0
)
