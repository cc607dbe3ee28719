/*
 * Carries one SKU's pricing data in a single immutable value: bid type and channel, lowest bid,
 * buyer-side price, inventory number, suggestion and guide info, display titles and texts, and the
 * deposit rule.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import com.torveria.duapp.modules.du_mall_common.noback.model.DepositRuleDtoModel

/**
 * Every property has a default, so an instance can be built with no arguments; skuId and sskuId
 * default to 0 and all others to null, meaning not supplied.
 */
data class SkuPriceModel(
    val skuId: Long = 0,
    val sskuId: Long = 0,
    val bidType: Int? = null,//出价类型
    val tradeChannel: Int? = null,//投标系统类型
    val minBidPrice: Long? = null, //最低出价
    val maxBuyerPrice: Long? = null, //买家展示价
    val saleInventoryNo: String? = null, //库存编号
    val suggestPriceInfo: SuggestPriceInfoModel? = null, //建议定价信息
    val buyerShowMark: Boolean? = null, //是否有买家标 false=无 true=有
    val buyerPriceTitle: String? = null, //买家付款价标题
    val maxBuyerPriceBubble: String? = null, //买家付款价气泡
    val minBidPriceTitle: String? = null, //我卖多少钱标题
    val maxBuyerPriceTitle: String? = null ,//买家付款价标题
    val depositTitle: String? = null ,
    val bottomText: String? = null ,
    val suggestPriceGuideInfoDTO: SuggestPriceGuideInfoDTO? = null,//建议价导览
    val depositPercentageRule: DepositRuleDtoModel? = null
)
