/*
 * When a launcher is present, opens the add-size page for the current item. The view model's tab
 * is then refreshed with the price tab title in every case.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 添加尺码
 */
private class SellerSelectSkuAddSizeNavigator(
    private val activity: SellerSelectSkuActivity
) : Function0<Unit> {
    override fun invoke() {
        val launcher = activity.launcher
        if (launcher != null) {
            // Falls back to 0 when the sale info or its level1CategoryId is null. The spuId extra
            // carries launcher.sellerId.
            val level1CategoryId =
                activity.viewModel.getSaleInfo()?.level1CategoryId ?: 0L
            ARouter.getInstance()
                .build("/seller/AddSizePage")
                .withLong("spuId", launcher.sellerId)
                .withLong("level1CategoryId", level1CategoryId)
                .navigation(launcher.activity)
        }

        activity.viewModel.updateTab(activity.getPriceTabTitle())
    }
}
