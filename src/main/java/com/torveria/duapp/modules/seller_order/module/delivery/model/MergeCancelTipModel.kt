package com.torveria.duapp.modules.seller_order.module.delivery.model

/**
 * 合单取消弹窗model
 */
data class MergeCancelTipModel(
    val title: String?,
    val desc: String?
)
