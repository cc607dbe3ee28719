/*
 * Sends the trade_sell_block_exposure event through SensorTracker when invoked, carrying the
 * dialog's SPU id and the current channel's consign text.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder

internal class BidHintViewExposureCallback(
    private val dialog: SellerSellNewDialog,
) : Function1<List<Any?>, Unit> {
    override fun invoke(trackModelList: List<Any?>) {
        // A missing channel or missing consign text sends an empty title rather than skipping the
        // event.
        val content =
            dialog.viewModel.getCurrentChannel()?.consignTextInfo?.text ?: ""
        SensorTracker.track(
            "trade_sell_block_exposure", "381", "6914",
            BidParamMapBuilder.createArrayMap(
                8,
                dialog.viewModel.spuId,
                "block_content_title",
                content,
                "spu_id"
            ),
        )
    }
}
