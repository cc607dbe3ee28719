/*
 * Sends a block click event built from the tapped button text and the view model's joined SKU ids
 * and page type.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

class TrackSubmitClick(
    private val callback: BatchBidSubmitCallBackV2,
) : Function1<Any?, Unit> {
    override fun invoke(text: Any?) {
        with(callback) {
            // A non-null argument that is not a String throws ClassCastException.
            val buttonTitle = text as String?
            val skuId = viewModel.skuIdsJoined
            val pageType = viewModel.pageType

            // The factory map starts with sku_id and button_title; page_type is added afterward.
            val trackProperties = TrackMapFactory.createArrayMap(8, "sku_id", skuId, "button_title", buttonTitle).apply {
                put("page_type", pageType)
            }

            SensorTracker.track(
                "trade_sell_block_click",
                "2197",
                "1003",
                trackProperties
            )
        }
    }
}
