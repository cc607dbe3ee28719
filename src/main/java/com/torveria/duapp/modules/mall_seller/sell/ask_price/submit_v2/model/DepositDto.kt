/*
 * Holds optional bubble tip text and title, both null by default.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

data class DepositDto(
    val bubbleTip: String? = null,
    val bubbleTitle: String? = null
)
