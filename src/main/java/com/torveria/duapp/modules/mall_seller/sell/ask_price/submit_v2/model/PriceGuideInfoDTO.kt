/*
 * Price guide data behind BasePriceGuideModel, whose guide text and highlight start and length
 * serve as hint text and span.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

data class PriceGuideInfoDTO(
    val startPrice: Long? = null,
    val endPrice: Long? = null,
    val priceGuideText: String? = null,
    val highLightStartIndex: Int = 0,
    val highLightLength: Int = 0,
    val hasBuyerMaxPriceBackupText: String? = null,
    override val hasBuyerQueueThreshold: Int = 0,
    override val guideType: Int = 0,
    override val priority: Int = 0,
    val priceOverLimitDescribe: String? = null,
    val headEmojiUrl: String? = null,
    val priceLevelInfo: PriceLevelInfoDTO? = null,
    val saveAmtDesc: String? = null,
    val suggestPrice: Long = 0L
) : BasePriceGuideModel() {
    override val hintText: String? get() = priceGuideText

    override val startIndex: Int get() = highLightStartIndex

    override val length: Int get() = highLightLength

    /**
     * Uses the guide text when no backup text is set.
     */
    override fun backupText(): String? = hasBuyerMaxPriceBackupText ?: priceGuideText

    override fun match(price: Long): Boolean {
        // Guide type 4 matches every price.
        if (guideType == 4) {
            return true
        }
        // Otherwise the price must be strictly between the bounds, with a null bound read as 0:
        // for 100 and 200, 150 matches but 100 and 200 do not.
        return price > (startPrice ?: 0) && price < (endPrice ?: 0)
    }
}
