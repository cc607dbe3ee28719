package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

/**
 * The "more history nodes" row of the ask-price progress list (APDMoreHistoryNodesViewV3): shown in
 * place of the folded nodes; isExpanded styles its bottom corners, isAnimating its dashed line.
 */
data class ProgressState(
    var isExpanded: Boolean = false,
    var isAnimating: Boolean = false,
)
