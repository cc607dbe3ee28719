package sensor

import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

/** Sensors events of the trade (sell) pages' blocks. */
object DuTradeSensor {

    /** The exposure of the bid page's price-advice block with its activity. */
    @JvmStatic
    fun duTradeSellBlockExposureActivity(
        adviceType: String, adviceText: String, typeId: Long, spuId: Long, activityType: String,
        activityId: String, adviceButton: String, adviceTrend: String, source: Int, router: String?,
        reference: String, adviceSalePrice: String, adviceGuideId: String
    ) = SensorTracker.track("activity_common_block_exposure", "", "", hashMapOf<String, Any?>(
        "advice_type" to adviceType,
        "advice_text" to adviceText,
        "sku_id" to typeId,
        "spu_id" to spuId,
        "activity_type" to activityType,
        "activity_id" to activityId,
        "button_title" to adviceButton,
        "advice_trend" to adviceTrend,
        "source" to source,
        "router" to router,
        "reference" to reference,
        "advice_sale_price" to adviceSalePrice,
        "advice_guide_id" to adviceGuideId
    ))
}
