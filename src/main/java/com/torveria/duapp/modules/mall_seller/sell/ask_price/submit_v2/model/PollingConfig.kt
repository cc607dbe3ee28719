/*
 * First wait, later wait and retry cap, each defaulting to zero.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

data class PollingConfig(
    val firstWaitMs: Long = 0,
    val subsequentWaitMs: Long = 0,
    val maxRetries: Int = 0
)
