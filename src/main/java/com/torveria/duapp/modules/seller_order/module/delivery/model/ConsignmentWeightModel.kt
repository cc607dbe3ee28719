package com.torveria.duapp.modules.seller_order.module.delivery.model

/**
 * @类描述 称重模块的实体类
 */
data class ConsignmentWeightModel(
    // 上门称重服务费金额
    val value: Float?,
    // 上门称重服务费文案
    val text: String?,
    // 上门称重服务费描述
    val desc: String?,
    // 上门称重表单的placeholder
    val placeholder: String?,
    // 上门称重配置重量上限
    val upperLimit: Float?,
    // 当发货重量大于配置上限时展示提示
    val upperLimitToast: String?,
)
