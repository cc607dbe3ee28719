/*
 * Logs an exposure event for a SKU's tag, using 0 for a missing skuId and adding the current price
 * tab title.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

import com.torveria.duapp.modules.du_mall_common.model.Sku

internal class SkuTagExposureAction(val activity: SellerSelectSkuActivity) : (Sku) -> Unit {
    override fun invoke(sku: Sku) {
        activity.viewModel.trackSkuTagExposure(sku.skuId ?: 0, activity.getPriceTabTitle(), sku.tagTitle)
    }
}
