package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.model

/**
 * 近 7 天成交统计：标题、提示文案与至多三条统计项
 */
data class SevenDayStatisticsData(
    val title: String? = null,
    val hintText: String? = null,
    val statisticsRecords: List<SevenDayStatisticsRecord>? = null,
)

/**
 * 一条统计项：type 1、2 为金额；momStatisticsValueType 1 环比上升，2 环比下降
 */
data class SevenDayStatisticsRecord(
    val title: String? = null,
    val type: Int? = null,
    val statisticsValue: String? = null,
    val momStatisticsValue: String? = null,
    val momStatisticsValueType: Long? = null,
)
