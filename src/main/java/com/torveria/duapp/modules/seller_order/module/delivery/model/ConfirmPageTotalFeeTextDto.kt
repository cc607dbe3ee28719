package com.torveria.duapp.modules.seller_order.module.delivery.model

/**
 * 确认快递信息页：费用文案
 */
data class ConfirmPageTotalFeeTextDto(
    // 费用详情跳转文案
    val detailText: String?
)
