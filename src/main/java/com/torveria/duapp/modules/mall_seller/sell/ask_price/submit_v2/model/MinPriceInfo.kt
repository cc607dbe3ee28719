/*
 * Pairs a minimum price with optional descriptive text; the price defaults to 0.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

data class MinPriceInfo(
    val minPrice: Long = 0,
    val priceDescribe: String? = null
)
