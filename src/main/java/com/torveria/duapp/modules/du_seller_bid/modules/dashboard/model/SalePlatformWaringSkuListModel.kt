/*
 * Pairs a page of SKU rows with a lastId string.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model

data class SalePlatformWaringSkuListModel(
    val lastId: String? = null,
    val hotSkuInfoList: List<SalePlatformWaringSkuItemModel>? = null,
)
