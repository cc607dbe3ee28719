/*
 * Holds optional price trend data and seven-day sales statistics, each null when absent.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.model

/**
 * Unlike the sale record models, this class is not Parcelable.
 */
data class RecentSaleModel(
    /**
     * 价格趋势数据
     */
    val queryPriceTrendResponse: QueryPriceTrendData? = null,
    /**
     * 7天销量统计
     */
    val sevenDayStatisticsData: SevenDayStatisticsData? = null,
)
