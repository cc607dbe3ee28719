package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

/**
 * 设置自动跟价后的提示内容
 */
data class AutoFollowTipsModel(
    val functionalDesc: String? = null,
)
