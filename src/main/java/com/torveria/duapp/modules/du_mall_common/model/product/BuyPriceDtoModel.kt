/*
 * Optional price paired with an integer price type that defaults to zero.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class BuyPriceDtoModel(
    val priceType: Int = 0,
    val price: Long? = null
)
