package com.torveria.duapp.modules.seller_order.module.delivery.model

/**
 * 操作提示
 */
data class ConfirmTipDTO(
    val tip: String?
)
