/*
 * One price entry with bid type, trade channel, inventory number and title, each nullable and
 * defaulting to null.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

data class SkuPrice(
    val price: Long? = null,
    val bidType: Int? = null,
    val tradeChannel: Int? = null,
    val saleInventoryNo: String? = null,
    val title: String? = null
)
