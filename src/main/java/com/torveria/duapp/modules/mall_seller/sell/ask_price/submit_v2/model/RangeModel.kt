/*
 * A want-buy price and label, both nullable, plus a count that defaults to zero.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

data class RangeModel(
    val wantBuyPrice: Long? = null,
    val wantBuyNum: Int = 0,
    val label: String? = null
)
