package guidetrack

import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import tracker.AskPriceTracker

/** Sensors events of the ask-price progress block's buyer guide (same values as AskPriceTracker). */
object BuyerGuideTracker {

    @JvmStatic
    fun trackExposure(
        guideDesc: String, skuId: Long, bizNo: String, spuId: Long, position: Int,
        statusDesc: String, guideButton: String, labelInfoListJson: String, strategy: String
    ) = SensorTracker.track("activity_common_block_exposure", "", "", AskPriceTracker.blockParams(
        guideDesc, skuId, bizNo, spuId, position, statusDesc, guideButton, labelInfoListJson, strategy))

    @JvmStatic
    fun trackClick(
        guideDesc: String, skuId: Long, bizNo: String, spuId: Long, position: Int,
        statusDesc: String, guideButton: String, labelInfoListJson: String, strategy: String
    ) = SensorTracker.track("activity_common_block_click", "", "", AskPriceTracker.blockParams(
        guideDesc, skuId, bizNo, spuId, position, statusDesc, guideButton, labelInfoListJson, strategy))
}
