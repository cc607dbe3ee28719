/*
 * Holds the queue data for one sku on the ask-price submit screen: want-buy ranges, deal and
 * recent price records with their entry tips, the price trend, purchase-limit info and slider
 * settings. It has no logic of its own, and every field has a default, so an instance can be built
 * from partial data.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import com.torveria.duapp.modules.du_mall_common.model.price_trend.AboutPriceTrendModel

/**
 * Lists and texts default to null and counts to 0, so callers must handle each one being missing.
 */
data class WBSQueueModel(
    /**
     * 当前 sku ID
     */
    val skuId: Long? = null,
    /**
     * 求购区间
     */
    val wantBuyRangeList: List<RangeModel>? = null,
    /**
     * 交易底价
     */
    val dealBuyRangeList: List<RecordModel>? = null,
    /**
     * 最近报价
     */
    val latelyBuyRangeList: List<RecordModel>? = null,
    /**
     * 求购区间展示位数
     */
    val wantBuyRangeShowNum: Int = 0,
    /**
     * 求购区间入口区tips
     */
    val wantBuyRangeTipsText: String? = null,
    /**
     * 最近报价入口区tips
     */
    val latelyBuyRangeTipsText: String? = null,
    /**
     * 最近报价飘窗透出
     */
    val latelyBuyRangeTipsDesc: String? = null,
    /**
     * 本商品的平台价格趋势
     */
    val priceTrendInfo: AboutPriceTrendModel? = null,
    /**
     * 限购商品相关信息
     */
    val limitPurchaseInfo: LimitPurchaseInfo? = null,
    /**
     * ABTEST 581
     */
    val buyer581AbTestValue: Int = 0,
    val sliderAnchors: List<SliderAnchor>? = null,
    val defaultSlider: Boolean? = null,
    val buyerAiAnalysis: BuyerAiAnalysis? = null
)
