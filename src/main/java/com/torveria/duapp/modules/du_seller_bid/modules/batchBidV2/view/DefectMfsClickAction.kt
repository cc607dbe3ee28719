/*
 * Handles a tap on the enter row of the defect MFS block. It sends a click tracking event built
 * the same way as the block's exposure event, then opens the model's tailLinkUrl through the
 * router.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view

import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerDefectMfsModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import app.router.RouterHelper

class DefectMfsClickAction(
    private val model: SellerDefectMfsModel, private val view: BatchBidDefectMfsViewV3
) : Function0<Unit> {

    override fun invoke() {
        val contentTitle =
            model.normalToWhInvAutoBidServiceInfo?.normalToWhInvAutoBidText ?: ""
        val skuId = view.viewModel.skuIdsJoined
        val sourceName = view.viewModel.getSourceName()
        val bidType = view.viewModel.getBiddingType()
        val dialogTitle = model.interestTips?.joinToString("｜") ?: ""
        val params = ViewHelper.createArrayMap(8, "block_content_title", contentTitle, "sku_id", skuId)
        // Exposure sends "1", "0" or "" for the switch state, so the fixed "2" marks this event as
        // a click rather than a switch state.
        params["status"] = "2"
        params["source_name"] = sourceName
        params["bid_type"] = bidType
        params["block_title"] = dialogTitle
        params["page_type"] = ""
        params["page_version"] = "1"
        SensorTracker.track(
            "trade_sell_block_click",
            "572",
            "3992",
            params
        )
        // Navigation happens after the tracking call, using the view's context and no extra
        // bundle.
        RouterHelper.openUrlWithBundle(view.context, model.tailLinkUrl, null)
    }
}
