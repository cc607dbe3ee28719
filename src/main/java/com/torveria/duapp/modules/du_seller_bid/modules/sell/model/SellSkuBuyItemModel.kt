/*
 * Pairs a SKU with its optional price data and a mutable selection flag that starts true.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.model

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.du_mall_common.model.Sku
import com.torveria.duapp.modules.du_mall_common.model.product.SimpleSkuInfoModel

@IsNotNetModel
data class SellSkuBuyItemModel(
        val skuInfo: SimpleSkuInfoModel,
        val priceInfo: Sku? = null,
        var isSelect: Boolean = true
) {
    /**
     * TYPE_INCOME picks incomePrice, and any other type, null included, picks price. A missing
     * priceInfo yields null either way.
     */
    fun getShowPrice(type: SellPriceType?) =
            if (type == SellPriceType.TYPE_INCOME) {
                priceInfo?.incomePrice
            } else {
                priceInfo?.price
            }
}
