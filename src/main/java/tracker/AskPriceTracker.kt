package tracker

import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

/** Sensors events of the ask-price detail page's guide blocks. */
object AskPriceTracker {

    @JvmStatic
    fun trackBlockClick(
        blockTitle: String, skuId: Long, buyerBiddingNo: String, spuId: Long, position: Int,
        statusDesc: String, buttonTitle: String, labelInfoListJson: String, strategy: String
    ) = SensorTracker.track("activity_common_block_click", "", "", blockParams(
        blockTitle, skuId, buyerBiddingNo, spuId, position, statusDesc, buttonTitle, labelInfoListJson, strategy))

    @JvmStatic
    fun trackBlockExposure(
        blockTitle: String, skuId: Long, buyerBiddingNo: String, spuId: Long, position: Int,
        statusDesc: String, buttonTitle: String, labelInfoListJson: String, strategy: String
    ) = SensorTracker.track("activity_common_block_exposure", "", "", blockParams(
        blockTitle, skuId, buyerBiddingNo, spuId, position, statusDesc, buttonTitle, labelInfoListJson, strategy))

    /** The nine values of a guide block event under their sensor keys. */
    @JvmStatic
    fun blockParams(
        blockTitle: String, skuId: Long, buyerBiddingNo: String, spuId: Long, position: Int,
        statusDesc: String, buttonTitle: String, labelInfoListJson: String, strategy: String
    ): MutableMap<String, Any?> = hashMapOf(
        "block_content_title" to blockTitle,
        "sku_id" to skuId,
        "buyer_bidding_no" to buyerBiddingNo,
        "spu_id" to spuId,
        "block_content_position" to position,
        "status" to statusDesc,
        "button_title" to buttonTitle,
        "label_info_list" to labelInfoListJson,
        "strategy" to strategy
    )
}
