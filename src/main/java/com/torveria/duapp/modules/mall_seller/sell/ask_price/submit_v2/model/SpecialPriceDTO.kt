/*
 * A special-price guide entry that serves its describe text and highlight span as the
 * BasePriceGuideModel hint members and matches prices by hundreds.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

data class SpecialPriceDTO(
    val specialPrice: Long? = null,
    val specialPriceDescribe: String? = null,
    val highLightStartIndex: Int = 0,
    val highLightLength: Int = 0,
    override val hasBuyerQueueThreshold: Int = 0,
    override val guideType: Int = 0,
    override val priority: Int = 0,
) : BasePriceGuideModel() {
    override val startIndex: Int
        get() = highLightStartIndex
    override val length: Int
        get() = highLightLength
    override val hintText: String?
        get() = specialPriceDescribe

    override fun backupText(): String? = specialPriceDescribe

    // Prices are compared at a granularity of 100 units
    override fun match(price: Long): Boolean = ((specialPrice ?: 0L) / 100) == (price / 100)

}
