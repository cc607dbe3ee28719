package com.torveria.duapp.modules.du_mall_common.model.product

/**
 * 包邮信息
 */
data class PdFreeShippingModel(
    /**
     * 标题
     */
    val title: String? = null,

    /**
     * 标签
     */
    val label: String? = null,

    /**
     * 原价
     */
    val originAmt: Int? = null,
    /**
     * 优惠价
     */
    val discountAmt: Int? = null,
    val type: Int? = null,
    val discountNo: String? = null,

    val startTime: Long? = null,
    val expireTime : Long? = null,
    /**
     * 规则描述
     */
    val ruleDescription: List<String>? = null
)
