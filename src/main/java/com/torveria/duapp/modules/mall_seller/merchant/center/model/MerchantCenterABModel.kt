package com.torveria.duapp.modules.mall_seller.merchant.center.model

/**
 * 商家中心请求所带的一条 AB 实验：实验 key 与取值
 */
data class MerchantCenterABModel(
    val key: String,
    val value: String,
)
