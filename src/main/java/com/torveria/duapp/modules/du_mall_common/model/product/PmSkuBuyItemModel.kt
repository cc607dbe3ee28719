/*
 * Holds one buyable SKU: its id, name and category, optional SKU info and price, and a non-null
 * list of property items.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class PmSkuBuyItemModel(
        val skuId: Long,
        val name: String,
        val category: String,
        val skuInfo: PmSkuInfoModel?,
        val properties: List<PmPropertyItemModel>,
        val skuPrice: SkuBuyPriceInfo?
)
