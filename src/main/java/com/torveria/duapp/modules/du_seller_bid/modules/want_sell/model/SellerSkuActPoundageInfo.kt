/*
 * Holds poundage text and bid type for one SKU; omitted fields default to zero or null.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model

data class SellerSkuActPoundageInfo(
    // 商品skuId
    val skuId: Long = 0,
    val poundageText: String? = null,
    // 竞价类型
    val bidType: Int = 0
)
