/*
 * Does the same size-block exposure tracking as SizeBlockExposureAction, tagged with the current
 * price tab title.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

class SizeBlockExposureFromSaleAction(val activity: SellerSelectSkuActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.trackSizeBlockExposure(activity.getPriceTabTitle())
    }
}
