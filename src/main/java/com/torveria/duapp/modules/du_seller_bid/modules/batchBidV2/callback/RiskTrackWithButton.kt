/*
 * Reports the same seller click event as RiskTrackAcknowledge, but takes the button title from the
 * invoke argument, so one handler can serve several buttons of the risk toast.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import android.util.ArrayMap
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm.BatchBidSkuViewModelV2
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.ToastInfo

class RiskTrackWithButton(
    private val skuViewModel: BatchBidSkuViewModelV2?,
    private val toastInfo: ToastInfo,
    private val callback: BatchBidSubmitCallBackV2,
) : Function1<Any?, Unit> {
    override fun invoke(text: Any?) {
        // The argument must be a String or null; any other type throws ClassCastException here.
        val buttonTitle = text as String?

        val trackProperties = ArrayMap<String, Any?>(8).apply {
            put("sku_id", skuViewModel?.getSkuId() ?: "")
            put("button_title", buttonTitle)
            put("status", 1)
            put("page_title", toastInfo.title ?: "")
            put("page_type", toastInfo.trackPointType ?: "")
            // A null SKU view model gives price 0L and an empty sku_id. A null toast title or
            // track type also becomes an empty string.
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
