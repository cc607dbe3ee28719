/*
 * Handles a size tap the same way as SkuSelectAction. It shows the can't-bid dialog when the SKU
 * allows it and otherwise starts the sell flow through the launcher; it then marks hasLoaded and
 * tracks the click.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

import com.torveria.duapp.modules.du_mall_common.model.Sku
import com.torveria.duapp.modules.du_mall_common.model.seller.showCanNotBidDialog

class SkuSelectFromSaleAction(val activity: SellerSelectSkuActivity) : (Sku) -> Unit {
    override fun invoke(sku: Sku) {
        if (sku.canShowBidDialog()) {
            val title = sku.canNotBidTitle
            val context = sku.canNotBidContext
            val jumpUrl = sku.canNotBidJumpUrl
            val buttonText = sku.canNotBidButton
            sku.showCanNotBidDialog(activity, title, context, jumpUrl, buttonText)
        } else {
            //进入出价流程
            activity.launcher?.launchSellFlow(
                sku,
                if (activity.viewModel.hasLoaded) null else activity.viewModel.guideInfoListLiveData.value,
                activity.fromPage,
                activity.activityType,
                activity.activityId,
                activity.activitySource,
            )
        }
        // Because hasLoaded becomes true here, only the first sell-flow launch gets the guide info
        // list. Later launches pass null.
        activity.viewModel.also { vm ->
            activity.viewModel.hasLoaded = true
            // A missing skuId is tracked as 0.
            vm.trackSkuSizeChooseClick(sku.skuId ?: 0, activity.getPriceTabTitle(), sku.tagTitle)
        }
    }
}
