/*
 * Click handler for an old-style channel entry. It tracks the tap with the dialog's spu_id and,
 * when the channel's jump href is non-empty, opens that route.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import android.util.ArrayMap
import android.view.View
import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import app.router.RouterHelper

internal class SellerSellNewDialogShowOldRNChannel1(val channel: BidChannel, val dialog: SellerSellNewDialog) : (View) ->Unit {
    override fun invoke(view: View) {
        val spuId = dialog.viewModel.spuId
        val properties = ArrayMap<String, Any?>(8)
        properties["spu_id"] = spuId
        SensorTracker.track("trade_sell_product_sell_click", "381", "1001", properties)

        val route = channel.jumpInfo?.href
        // A null or empty href sends only the tracking event and navigates nowhere.
        if (!route.isNullOrEmpty()) {
            RouterHelper.openUrlWithBundle(dialog.context, route, null)
        }
    }
}
