/*
 * Pairs an optional tag filter group with an optional list of tab entries.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model

data class SalePlatformWaringMainModel(
    val commodityTagFilter: SalePlatformWaringCommodityTagFilterModel? = null,
    val tabInfos: List<SalePlatformWaringMainTabItemModel>? = null
)
