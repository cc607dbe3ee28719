/*
 * A named group of tag filter options, where both the description and the option list may be null.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model

data class SalePlatformWaringCommodityTagFilterModel(
    val filterDesc: String? = null,
    val filterItems: List<SalePlatformWaringCommodityTagFilterItemModel>? = null
)
