/*
 * When invoked, fills the bid price field with the reduce guide's activity price through the given
 * view's view model.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import com.torveria.duapp.modules.du_mall_common.seller.model.SellerReduceGuideModel

internal class SetReducePriceAction(val priceView: BidPriceGuideViewV3, val reduceGuide: SellerReduceGuideModel) :
    () -> Unit {
    override fun invoke() {
        priceView.vm.fillPriceLiveData.value = reduceGuide.activityPrice
    }
}
