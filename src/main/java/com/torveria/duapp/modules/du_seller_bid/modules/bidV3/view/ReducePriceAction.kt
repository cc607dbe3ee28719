/*
 * Callback that fills the bid price with the reduce guide's activity price each time it is
 * invoked.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import com.torveria.duapp.modules.du_mall_common.seller.model.SellerReduceGuideModel

internal class ReducePriceAction(
    private val bidPriceGuideView: BidPriceGuideViewV4,
    private val reduceGuide: SellerReduceGuideModel
) : () -> Unit {
    override fun invoke() {
        bidPriceGuideView.vm.fillPriceLiveData.value = reduceGuide.activityPrice
    }
}
