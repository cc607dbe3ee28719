/*
 * Holds a bid's recent-sales layer: a title, 7-day and 30-day average prices as display text plus
 * raw Long values, and recent sale records.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

data class BidRecentSalesRecordLayerModel(
    /**
     * 销售记录
     */
    val title: String? = null,
    /**
     * 7日均价（同规格） 元
     */
    val avgPrice7Text: String? = null,
    val avgPrice7: Long = 0L,

    /**
     * 30日均价（同规格） 元
     */
    val avgPrice30Text: String? = null,
    val avgPrice30: Long = 0L,

    /**
     * 最近成交记录
     */
    val salesRecordInfos: List<SalesRecordInfo>? = null,
)
