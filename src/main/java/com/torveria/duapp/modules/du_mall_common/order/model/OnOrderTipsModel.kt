package com.torveria.duapp.modules.du_mall_common.order.model

/**
 * 订单提示信息
 * @param text 提示订单信息
 */
data class OnOrderTipsModel(
    val text: String
)
