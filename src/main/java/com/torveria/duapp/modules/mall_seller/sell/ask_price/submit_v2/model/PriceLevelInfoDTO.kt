/*
 * Pairs a numeric level, which defaults to zero, with an optional description.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

data class PriceLevelInfoDTO(
    /**
     * 等级
     */
    val level: Int = 0,

    /**
     * 等级描述
     */
    val levelDesc: String? = null
)
