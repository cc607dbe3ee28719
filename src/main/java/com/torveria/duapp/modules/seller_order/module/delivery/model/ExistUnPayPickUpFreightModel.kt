package com.torveria.duapp.modules.seller_order.module.delivery.model

/**
 * @Description 电商发货：是否进行补差价
 */
data class ExistUnPayPickUpFreightModel(
    // 是否存在，false为不存在，true为存在
    val exist: Boolean = false,
    // 存在时后端返回的提示
    val tip: String?,
    // 单号
    val eaNo: String?
)
