/*
 * Holds a guide price and a strategy value, both nullable Longs.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

data class BidStrategyModel(
    val guidePrice: Long?,
    val bidGuideStrategy: Long?
)
