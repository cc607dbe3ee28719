/*
 * Wraps one non-null BiddingMenuResponse as a single data class value.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import com.torveria.duapp.modules.mall_seller.merchant.center.model.BiddingMenuResponse

data class IMCSaleModel(
    val response: BiddingMenuResponse,
)
