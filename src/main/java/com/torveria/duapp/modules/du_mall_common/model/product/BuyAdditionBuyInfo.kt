/*
 * Add-on purchase info; all three fields are nullable and default to null.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

public data class BuyAdditionBuyInfo(
    val giftText: String? = null,
    val price: Long? = null,
    val additionBuyText: String? = null
)
