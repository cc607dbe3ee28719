/*
 * Holds the display fields, spu and sku ids, and button list for one SKU row.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model

data class SalePlatformWaringSkuItemModel(
    val articleNo: String? = null,
    val commodityTagList: List<String>? = null,
    val img: String? = null,
    val onSaleQuantityDesc: String? = null,
    val prop: String? = null,
    val title: String? = null,
    val spuId: Long = 0,
    val skuId: Long = 0,
    val button: List<SalePlatformWaringSkuItemButtonModel>? = null,
)
