package com.torveria.duapp.modules.mall_seller.merchant.center.view

import com.torveria.duapp.modules.mall_seller.merchant.center.model.OrderMenuResponse

/**
 * Holds the same response type as OrderMenuModel; only the class differs.
 */
data class OrderMenuModelV2(
    val response: OrderMenuResponse,
)
