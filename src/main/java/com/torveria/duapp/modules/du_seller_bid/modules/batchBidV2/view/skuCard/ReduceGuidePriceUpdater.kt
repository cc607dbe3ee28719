package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import com.torveria.duapp.modules.du_mall_common.seller.model.SellerReduceGuideModel
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseSkuViewV2
import kotlin.Unit

/**
 * 更新降价保利出价
 *
 * @param guideView the sku guide card (BatchBidSkuGuideViewV2 or V3)
 * @param reduceGuideModel SellerReduceGuideModel
 **/
internal class ReduceGuidePriceUpdater(
    private val guideView: BatchBidBaseSkuViewV2,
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
