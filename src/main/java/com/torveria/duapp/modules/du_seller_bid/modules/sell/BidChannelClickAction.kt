/*
 * Sends one click tracking event for a bid channel when called with no arguments, carrying the
 * dialog's spu id and the channel's consign text as the block title.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder

internal class BidChannelClickAction(
    private val channel: BidChannel,
    private val dialog: SellerSellNewDialog
) : Function0<Unit> {

    override fun invoke() {
        // A channel with no consign text info, or with null text, is still tracked, using an empty
        // title.
        val contentTitle = channel.consignTextInfo?.text ?: ""
        SensorTracker.track(
            "trade_sell_product_sell_click", "381", "6914",
            BidParamMapBuilder.createArrayMap(
                8,
                dialog.viewModel.spuId,
                "block_content_title", contentTitle,
                "spu_id"
            )
        )
    }
}
