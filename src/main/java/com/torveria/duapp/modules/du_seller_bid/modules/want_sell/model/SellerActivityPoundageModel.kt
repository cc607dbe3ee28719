/*
 * Wraps a nullable list of per-SKU activity poundage entries, null by default.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model

data class SellerActivityPoundageModel(
    val skuActPoundageList: List<SellerSkuActPoundageInfo>? = null,
)
