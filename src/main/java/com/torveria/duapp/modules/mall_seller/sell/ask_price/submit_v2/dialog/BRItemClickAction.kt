/*
 * Handles a tap on a detail item. It reports a trade_common_click event through SensorTracker,
 * with parameters built from the item's title, the dialog viewModel's skuId and spuId, and the
 * link text. It then routes to the item's linkTextUrl from the item view's context. A missing
 * title, link text or URL is sent as an empty string.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog

import android.view.View

import app.router.RouterHelper

import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

internal class BRItemClickAction(
    val detailItemInfo: WBSServiceBrandingDialog.DetailItemInfo,
    val dialog: WBSServiceBrandingDialog,
    val itemView: WBSServiceBrandingDialog.BRItemView
) : (View) -> Unit {

    override fun invoke(view: View) {
        val info = detailItemInfo
        val title = info.detailItem.title
        val empty = ""
        val blockTitle = title ?: ""
        val skuId = dialog.viewModel.skuId
        val spuId = dialog.viewModel.spuId
        val detailItem = info.detailItem
        val linkText = detailItem.linkText
        val buttonTitle = linkText ?: ""
        val params = BidParamMapBuilder.createArrayMap(8, skuId, "block_content_title", blockTitle, "sku_id")
        params.put("spu_id", spuId)
        params.put("button_title", buttonTitle)
        // The event is recorded before routing starts.
        SensorTracker.track("trade_common_click", "3991", "1003", params)
        val context = itemView.context
        val linkTextUrl = detailItem.linkTextUrl
        RouterHelper.openUrlWithBundle(context, linkTextUrl ?: empty, null)
    }
}
