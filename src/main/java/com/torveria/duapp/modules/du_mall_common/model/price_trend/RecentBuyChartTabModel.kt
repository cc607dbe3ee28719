/*
 * Describes one price-trend chart tab: its title, day span and a tabType code that each is...Type
 * check compares against a fixed value.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecentBuyChartTabModel(
    /**趋势标题*/
    val priceTrendTitle: String? = null,
    /**多少天内的数据*/
    val dayNum: Int = 30,
    /**(1:全部,5：今日，6：最新，4：24小时)*/
    val tabType: Int = 0,
    /**是否命中最新的Tab的值*/
    val hitCurrentTab: Boolean = false
) : Parcelable {

    /**
     * Covers both hour-based tabs, 4 (24 hours) and 5 (today).
     */
    fun isHourType(): Boolean {
        return is24HourType() || isTodayHourType()
    }

    fun isAllType(): Boolean {
        return 1 == tabType
    }

    fun isTodayHourType(): Boolean {
        return 5 == tabType
    }

    fun is24HourType(): Boolean {
        return 4 == tabType
    }

    fun isLatestType(): Boolean {
        return 6 == tabType
    }
}
