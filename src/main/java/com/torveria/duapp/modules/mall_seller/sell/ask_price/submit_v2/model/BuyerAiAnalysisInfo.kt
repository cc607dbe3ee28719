/*
 * Aggressive and conservative price suggestions, kept as nullable strings.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

data class BuyerAiAnalysisInfo(
    val aggressivePrice: String?,
    val conservativePrice: String?,
)
