/*
 * Opens the add-size page for the current product when a launcher exists. It then logs a
 * size-choose click tagged with the current price tab title, even when there is no launcher.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

import com.alibaba.android.arouter.launcher.ARouter

class AddSizeAction(val activity: SellerSelectSkuActivity): () -> Unit {
    override fun invoke() {
        activity.launcher?.let { launcher ->
            val level1CategoryId = activity.viewModel.getSaleInfo()?.level1CategoryId ?: 0L
            ARouter.getInstance().build("/seller/AddSizePage")
                .withLong("spuId", launcher.sellerId)
                .withLong("level1CategoryId", level1CategoryId)
                .navigation(launcher.activity)
        }
        activity.viewModel.trackSizeChooseClick(activity.getPriceTabTitle())
    }
}
