package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import com.torveria.duapp.modules.du_mall_common.seller.model.SellerReduceGuideModel

internal class ReduceGuidePriceUpdater(
    val guideView: BatchBidSkuGuideViewV3,
    val reduceGuide: SellerReduceGuideModel
) : Function0<Unit> {
    override fun invoke() {
        val guidePriceLiveData = guideView.skuViewModel?.guidePriceLiveData
        // Fills the reduce guide's activity price. Nothing happens when the card has no sku view
        // model.
        guidePriceLiveData?.value = reduceGuide.activityPrice
    }
}
