package com.torveria.duapp.modules.mall_seller.merchant.center.view

import com.torveria.duapp.modules.mall_seller.merchant.center.model.OrderMenuResponse

/**
 * Holds the same response type as IMCOrderModelV2; only the class differs.
 */
data class IMCOrderModel(
    val response: OrderMenuResponse,
)
