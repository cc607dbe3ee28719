package com.torveria.duapp.libs.common_search.model

/**
 * 存储虚拟订单的关键信息
 */
data class VirtualOrderInfo(
    /**
     * 基础订单信息
     */
    val orderInfo: OrderStatusModel,

    /**
     * 选中的充值选项
     */
    val selectedOption: RechargeOption,

    /**
     * 根模型
     */
    val allInfo: RechargeSearchModel
)
