/*
 * Carries the data for one recent-purchase section as a single Parcelable record, bundling nested
 * purchase, render, chart and tab models with display texts; every field has a null, zero or false
 * default.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so the expanded state in the
 * one var, isExpandPriceDesc, survives parceling.
 */
@Parcelize
data class RecentBuyInfoWrapperModel(
        val viewType: Int = 0,

        val salePvText: String? = null,
        val salePvShowNum: Int = 0,
        val changeText: MutableList<String>? = null, // 变动文案

        val traceData: String? = null, //埋点数据
        val recentBuyInfo: RecentBuyInfoModel? = null,
        val renderInfo: RecentBuyRenderInfo? = null,

        val showLimitDesc: Boolean = false,
        val priceDescTitle: String? = null,
        val priceDescContent: String? = null,

        var isExpandPriceDesc: Boolean = false,
        val chartModel: RecentBuyChartInfoModel? = null,
        val tabModel: RecentBuyTabListModel? = null,
) : Parcelable {
    /**
     * The empty companion gives code elsewhere a place to attach companion extension members.
     */
    companion object
}
