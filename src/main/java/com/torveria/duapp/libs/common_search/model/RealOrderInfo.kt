/*
 * Bundles an order status, a recharge helper and the required full search model; success defaults
 * to true and msg to null.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchMobileRechargeHelper

data class RealOrderInfo(
    val orderInfo: OrderStatusModel?,
    val rechargeHelper: SearchMobileRechargeHelper?,
    val success: Boolean = true,
    val msg: String? = null,
    val allInfo: RechargeSearchModel,
)
