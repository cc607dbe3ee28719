package com.torveria.duapp.modules.mall_seller.merchant.center.view

import com.torveria.duapp.modules.mall_seller.merchant.center.model.OrderMenuResponse

/**
 * Holds the same response type as IMCOrderModel; only the class differs.
 */
data class IMCOrderModelV2(
    val response: OrderMenuResponse,
)
