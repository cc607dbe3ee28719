package tracker

import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

/** Sensors events of the bid page's price-guide block (exposure and click), one map per event. */
object BidSensorTracker {

    @JvmStatic
    fun trackBlockExposureActivity(
        bidGuideStrategy: String, bidDescribedState: String, bidSkuId: Long, source: Int, bidType: Int,
        other: String, guideButton: String, bidGuildPrice: String
    ) = SensorTracker.track("activity_common_block_exposure", "", "", params(
        bidGuideStrategy, bidDescribedState, bidSkuId, source, bidType, other, guideButton, bidGuildPrice))

    @JvmStatic
    fun trackSellBlockClickActivity(
        bidGuideStrategy: String, bidDescribedState: String, bidSkuId: Long, source: Int, bidType: Int,
        other: String, guideButton: String, bidGuildPrice: String
    ) = SensorTracker.track("activity_common_block_click", "", "", params(
        bidGuideStrategy, bidDescribedState, bidSkuId, source, bidType, other, guideButton, bidGuildPrice))

    private fun params(
        bidGuideStrategy: String, bidDescribedState: String, bidSkuId: Long, source: Int, bidType: Int,
        other: String, guideButton: String, bidGuildPrice: String
    ): MutableMap<String, Any?> = hashMapOf(
        "bid_guide_strategy" to bidGuideStrategy,
        "bid_described_state" to bidDescribedState,
        "sku_id" to bidSkuId,
        "source" to source,
        "bid_type" to bidType,
        "other" to other,
        "button_title" to guideButton,
        "bid_guide_price" to bidGuildPrice
    )
}
