/*
 * One selectable tag filter option; only its selection flag is mutable, and it starts false.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model

data class SalePlatformWaringCommodityTagFilterItemModel(
    val filterItemDesc: String? = null,
    var filterItemSelect: Boolean = false,
    val filterItemType: Int = 0
)
