/*
 * Sends a block exposure event for the submit block, using a TrackMapHelper map built from the
 * view model's joined SKU ids and page type.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import track.TrackMapHelper

class TrackSubmitExposure(
    private val callback: BatchBidSubmitCallBackV2,
) : Function0<Unit> {
    override fun invoke() {
        with(callback) {
            val skuId = viewModel.skuIdsJoined
            val pageType = viewModel.pageType

            val trackProperties = TrackMapHelper.createTrack(8, "sku_id", pageType, skuId, "page_type")

            // The third id is passed as an empty string for this event.
            SensorTracker.track(
                "trade_sell_block_exposure",
                "2197",
                "",
                trackProperties
            )
        }
    }
}
