package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

/**
 * 轮播信息model
 */
data class CarouselInfo(
    val last30DaysWantBuySummaryTip: String? = null, // 近30天求购概要tip
    val last30DaysWantBuySummaryTipPrefix: String? = null, // last30DaysWantBuySummaryTip前缀
    val last30DaysWantBuySummaryTipSuffix: String? = null, // last30DaysWantBuySummaryTip后缀
    val last30DaysWantBuySummaryCount: Long = 0, // 近30天求购概要数量
    val last30DaysWantBuySummaryBcImg: String? = null, // 近30天求购概要背景图
    val last30DaysWantBuySummaryBcImg2: String? = null, // 近30天求购概要背景图2
    val carouselContents: List<CarouselContent>? = null, // 轮播内容
    val qualityGuaranteeCarousel: String? = null,
    val carouselInterval: Int? = null // 轮播间隔时间
)
