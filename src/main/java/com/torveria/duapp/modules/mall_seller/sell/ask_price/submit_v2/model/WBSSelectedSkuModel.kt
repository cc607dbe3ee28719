/*
 * Pairs a selected sku's info with its price and derives its display name.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

data class WBSSelectedSkuModel(
    val skuInfo: WBSSkuInfoModel?,
    val skuPrice: SkuPriceModel?
) {
    /**
     * Joins property values with spaces, so values Black and 42 give "Black 42"; yields an empty
     * string when the info or its property list is null.
     */
    fun skuName(): String = skuInfo?.propertyItems?.map { it.value }?.joinToString(" ") ?: ""
}
