package com.torveria.duapp.modules.du_mall_common.seller.model

/**
 * 优惠券说明对象
 */
data class CouponNote constructor(
    val title: String? = null,
    val content: String? = null
)
