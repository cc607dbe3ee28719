/*
 * Response for the price guide, with sku ids and experiment-group values that default to zero.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

/**
 * Only requestPrice is a var, so it alone can change after construction.
 */
data class PriceGuideInfoResp(
    /**
     * 价格指导模块信息
     */
    val priceGuideInfo: PriceGuideInfoDTO? = null,

    val controlExperimentalGroupType: Int = 0,

    val buyer581AbTestValue: Int = 0,

    val skuId: Long = 0,

    val sskuId: Long = 0,

    var requestPrice: Long? = null
)
