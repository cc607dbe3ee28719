/*
 * Bundles a multi-level property view: levels, SKU buy items, chosen properties sorted by their
 * Int key, and the price type. Every field is nullable.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.model

import com.torveria.duapp.modules.du_mall_common.model.product.SimpleSalePvInfoModel
import com.torveria.duapp.modules.du_mall_common.model.product.SimpleSalePvLevelModel
import java.util.SortedMap

data class SellPropertyShowModelMulti(
    val levelList: List<SimpleSalePvLevelModel>?,
    val skuBuyItems: List<SellSkuBuyItemModel>?,
    val selectedProperties: SortedMap<Int, List<SimpleSalePvInfoModel>>?,
    val priceType: SellPriceType?,
)
