package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

/**
 * 出价引导接口的跳转参数（bidConfirmGuide 的 jumpParameters）
 */
data class BidJumpParametersModel(
    val preToken: Long? = null, // 引导价
    val adviceTypes: List<String>? = null,
    val subAdviceTypes: List<String>? = null,
)
