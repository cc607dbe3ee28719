package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import com.torveria.duapp.modules.du_mall_common.seller.model.SellerReduceGuideModel
import kotlin.Unit

/**
 * 更新降价保利出价
 *
 * @param guideView SkuGuideViewV2
 * @param reduceGuideModel SellerReduceGuideModel
 **/
internal class ReduceGuidePriceUpdater(
    private val guideView: BatchBidSkuGuideViewV2,
    private val reduceGuideModel: SellerReduceGuideModel
) : () -> Unit {
    /**
     * Overwrites the input price with the activity price of the reduce guide when this updater is
     * invoked.
     */
    override fun invoke() {
        guideView.skuViewModel?.guidePriceLiveData?.value = reduceGuideModel.activityPrice
    }
}
