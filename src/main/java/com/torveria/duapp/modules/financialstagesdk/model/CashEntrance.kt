package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 借款入口信息
 *
 */
data class CashEntrance(
    // 按钮标题
    val buttonTitle: String? = null,
    // 优惠券标题
    val couponTitle: String? = null
)
