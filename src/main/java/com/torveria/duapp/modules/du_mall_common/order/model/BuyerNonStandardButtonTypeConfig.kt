package com.torveria.duapp.modules.du_mall_common.order.model

/**
 * 非标品买家按钮配置 type类型
 */
data class BuyerNonStandardButtonTypeConfig(
    val type: List<Int>?
)
