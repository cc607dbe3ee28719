package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 优惠券集合model
 * @param couponName 券名称
 * @param couponId 券id
 * @param discountAmount 减免金额
 * @param couponBgUrl 背景图
 * @param discountDesc 折扣描述
 * @param couponTypeDesc 券类型描述
 */
data class RepayCouponCollectionModel(
    val couponTypeDesc: String? = null,
    val discountAmount: Long? = null,
    val discountDesc: String? = null,
    val couponBgUrl: String? = null,
    val couponId: String? = null,
    val couponName: String? = null,
)
