/*
 * Holds a SKU's suggested price, step, bounds and guide entries. The bound helpers fall back to
 * open limits when bound info is missing.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

data class SuggestPriceGuideInfoDTO(
    val skuId: Long? = null,
    val priceEndRuleText: String? = null,
    val priceTitleText: String? = null,
    val suggestPrice: Long? = null,
    val priceStep: Long? = null,
    val minPriceInfo: MinPriceInfo? = null,
    val maxPriceInfo: MaxPriceInfo? = null,
    val specialPriceDescribes: List<SpecialPriceDTO>? = null,
    val priceGuideInfos: List<PriceGuideInfoDTO>? = null,
    val highLightPriceRangeInfo: HighLightPriceRangeInfo? = null,
) {

    /**
     * When maxPriceInfo or its maxPrice is null, this gives Long.MAX_VALUE.
     */
    fun maxPrice(): Long = maxPriceInfo?.maxPrice ?: Long.MAX_VALUE
    /**
     * A missing minimum gives 0.
     */
    fun minPrice(): Long = minPriceInfo?.minPrice ?: 0L

}
