/*
 * Sends one exposure tracking event with the dialog's spu id per call; the position list passed in
 * is ignored, so its contents never change the event.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import android.util.ArrayMap
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

internal class PreSaleExposureCallback(private val dialog: SellerSellNewDialog) :
    Function1<List<*>, Unit> {

    override fun invoke(pos: List<*>) {
        val trackMap = ArrayMap<String, Any>(8)
        trackMap["spu_id"] = dialog.viewModel.spuId
        SensorTracker.track(
            "trade_sell_block_exposure", "381", "6915",
            trackMap
        )
    }

}
