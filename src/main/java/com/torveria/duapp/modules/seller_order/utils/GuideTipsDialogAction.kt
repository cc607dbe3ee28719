/*
 * Confirm handler implemented as a Function0, so it can be passed wherever a no-argument callback
 * is expected. It reads the message ids from the store when the user clicks, not when it is built,
 * so ids added to the shared set before then are saved too.
 */
package com.torveria.duapp.modules.seller_order.utils

import com.torveria.duapp.common.helper.TrackMapFactory

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.HighPriceSellerPerformanceGuideDTO

/**
 * Confirm action of the guide tips dialog: saves the message ids, reports the click,
 * then runs [onConfirm] and closes the dialog.
 */
internal class GuideTipsDialogAction(
    val guideStore: HighPriceSellerGuideStore,
    val guideDto: HighPriceSellerPerformanceGuideDTO,
    val pageContentId: Int,
    val onConfirm: () -> Unit,
    val dialog: CommonDialog2
) : Function0<Unit> {
    override fun invoke() {
        val ids = guideStore.msgIds
        // HighPriceSellerGuideStore reads this key in its init, so the next store created gets
        // these ids.
        MmkvUtils.put(
            GsonHelper.toJson(ids),
            "HighPriceSellerPerformanceGuideMsgIds",
            null
        )
        // page_content_id holds the category ids joined by commas, or an empty string when there
        // are none, and source_name holds pageContentId.
        SensorTracker.track(
            "trade_seller_block_click", "1444", "1458", TrackMapFactory.createArrayMap(
                8,
                "page_content_id",
                guideDto.categoryIds?.joinToString(",") ?: "",
                "source_name",
                pageContentId
            )
        )
        onConfirm()
        dialog.dismiss()
    }
}
