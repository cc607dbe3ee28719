package com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model

/**
 * @Description  | 出价指南
 */
data class BidStrategyGuide(
    val guideStrategy: Long?, //策略区间
    val guidePrice: Long?, //推荐出价
    val adviceTypes: List<Int>? = null, //策略规则
    val scene: String? = null, //主halo场景
    val pointExtend: String? = null //主halo扩展参数
)
