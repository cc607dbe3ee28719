package com.torveria.duapp.modules.mall_seller.merchant.center.view

import com.torveria.duapp.modules.mall_seller.merchant.center.model.OrderMenuResponse

/**
 * Holds the same response type as OrderMenuModelV2; only the class differs.
 */
data class OrderMenuModel(
    val response: OrderMenuResponse,
)
