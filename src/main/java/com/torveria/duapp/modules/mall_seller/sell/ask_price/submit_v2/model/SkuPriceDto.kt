/*
 * Pairs an optional SkuDto with an optional list of SkuPrice entries, a buyer-show flag and a
 * title; any field may be omitted.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

data class SkuPriceDto(
    val skuDto: SkuDto? = null,
    val skuPriceList: List<SkuPrice>? = null,
    val buyerShowMark: Boolean? = null,
    val buyerPriceTitle: String? = null
)
