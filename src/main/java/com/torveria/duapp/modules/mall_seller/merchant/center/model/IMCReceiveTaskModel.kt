package com.torveria.duapp.modules.mall_seller.merchant.center.model

/**
 * 商家中心领取任务的结果
 */
data class IMCReceiveTaskModel(
    val receiveRes: Boolean = false, // 是否领取成功
    val toast: String? = null,
)
