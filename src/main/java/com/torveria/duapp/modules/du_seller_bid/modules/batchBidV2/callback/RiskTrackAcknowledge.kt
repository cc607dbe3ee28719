/*
 * Reports a seller click event for the risk toast's acknowledgement button. The event combines the
 * SKU view model, the toast info and the bidding number from the callback's view model.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import android.util.ArrayMap
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm.BatchBidSkuViewModelV2
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.ToastInfo

class RiskTrackAcknowledge(
    private val skuViewModel: BatchBidSkuViewModelV2?,
    private val toastInfo: ToastInfo,
    private val callback: BatchBidSubmitCallBackV2,
) : Function0<Unit> {
    override fun invoke() {
        // The title is fixed here, unlike RiskTrackWithButton, which records the tapped text.
        val buttonTitle = "我知道了"

        val trackProperties = ArrayMap<String, Any?>(8).apply {
            // With no SKU view model, sku_id is an empty string and price falls back to 0L.
            put("sku_id", skuViewModel?.getSkuId() ?: "")
            put("button_title", buttonTitle)
            // Status is always 1 for this event.
            put("status", 1)
            put("page_title", toastInfo.title ?: "")
            put("page_type", toastInfo.trackPointType ?: "")
            put("price", skuViewModel?.getLimitPrice() ?: 0L)
            put("suggested_price", toSafeString(toastInfo.limitPrice))
            put("supply_id", callback.viewModel.sellerBiddingNo)
        }

        SensorTracker.track(
            "trade_seller_click",
            "3600",
            "1726",
            trackProperties
        )
    }
}
