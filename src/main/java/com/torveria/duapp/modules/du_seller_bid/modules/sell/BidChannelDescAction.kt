/*
 * Opens the sale info's channel description page with the selected channel's bid type added, then
 * sends a click tracking event with the spu id.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import android.util.ArrayMap
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import app.router.RouterHelper

internal class BidChannelDescAction(
    private val dialog: SellerSellNewDialog
) : Function0<Unit> {

    override fun invoke() {
        val spuId = dialog.viewModel.spuId
        dialog.viewModel.saleInfo?.let {
            // When sale info is missing or its description URL is null or empty, neither
            // navigation nor tracking happens.
            if (!it.bidChannelDesc.isNullOrEmpty()) {
                // The '&' join assumes the description URL already has a query string; with no
                // selected channel the suffix is "&bidType=0".
                RouterHelper.openUrlWithBundle(
                    dialog.context,
                    it.bidChannelDesc + "&bidType=${dialog.getSelectedChannel()?.bidType ?: 0}",
                    null
                )
                dialog.skusBinding!!.tvBidChannelTips.text
                val trackMap = ArrayMap<String, Any>(8)
                trackMap["spu_id"] = spuId
                SensorTracker.track(
                    "trade_common_click", "381", "1933",
                    trackMap
                )
            }
        }
    }

}
