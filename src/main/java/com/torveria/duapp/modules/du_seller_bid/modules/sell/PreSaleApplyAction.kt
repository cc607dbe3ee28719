/*
 * Opens the pre-sale application page for the dialog's spu, closes the dialog, and then sends a
 * click tracking event with the spu id.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import android.util.ArrayMap
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

internal class PreSaleApplyAction(private val dialog: SellerSellNewDialog) : Function0<Unit> {

    override fun invoke() {
        // Without a context it returns at once, so no navigation, dismissal or tracking happens.
        val context = dialog.context ?: return
        ARouter.getInstance().build("/seller/PreSaleApplyActivityPage")
            .withLong("spuId", dialog.viewModel.spuId)
            .navigation(context)
        dialog.dismissAllowingStateLoss()

        val trackMap = ArrayMap<String, Any>(8)
        trackMap["spu_id"] = dialog.viewModel.spuId
        SensorTracker.track(
            "trade_sell_product_sell_click", "381", "6915",
            trackMap
        )
    }
}
