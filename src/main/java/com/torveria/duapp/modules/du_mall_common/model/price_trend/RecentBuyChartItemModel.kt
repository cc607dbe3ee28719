/*
 * One point of the recent-purchase price chart, parcelable for passing between Android components;
 * a negative avgPrice marks a missing price, which showPrice estimates from neighbouring (index,
 * price) points.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlin.math.abs

@Parcelize
data class RecentBuyChartItemModel(
    val time: String? = null,
    val avgPrice: Long = 0L,
    val favoriteNum: Long = 0L,
    val majorEvent: RecentBuyMajorEventModel? = null,
    /**是否是售卖日期*/
    val whetherSellDate: Boolean = false,
    /**均价文案*/
    val avgPriceText: String? = null,
    /**收藏文案*/
    val favoriteNumText: String? = null,
    /**是否是最接近当前业务日期的数据*/
    val closestCurrentDate: Boolean = false,
    /**是否是客户端假数据*/
    val whetherFakePrice: Boolean = false,
    /**是否强制展示坐标*/
    val forceShowCoordinate: Boolean = false,
    /**可能为空*/
    val showPointTime: String? = null,
    val whetherCurrentTime: Boolean = false,
    val fullTime: String? = null,
    val userIcon: String? = null,
) : Parcelable {

    /**
     * True only for a non-negative avgPrice on a point not made up by the client; zero counts as
     * real.
     */
    fun hasRealPrice(): Boolean {
        return (avgPrice >= 0L && !whetherFakePrice)
    }

    /**
     * 均价无效时，按前后有效点的价格插值估算
     */
    fun showPrice(defaultPrice: Long = -1L, prePrice: Pair<Int, Long>? = null, nextPrice: Pair<Int, Long>? = null): Long {
        if (avgPrice >= 0L) {
            return avgPrice
        }
        if (prePrice == null && nextPrice == null) {
            return defaultPrice
        }
        // A lone neighbour stands in for both sides, so the index gap becomes 0, raised to 1, and
        // that neighbour's price is returned.
        val mPrePrice = prePrice ?: nextPrice ?: return defaultPrice
        val mNextPrice = nextPrice ?: prePrice ?: return defaultPrice
        val preXPrice = mPrePrice.second.takeIf { it >= 0L } ?: mNextPrice.second.takeIf { it >= 0L } ?: defaultPrice
        val nextXPrice = mNextPrice.second.takeIf { it >= 0L } ?: mPrePrice.second.takeIf { it >= 0L } ?: defaultPrice
        // Integer price change per index step; e.g. pre (2, 100) and next (5, 160) give 60 / 3 =
        // 20, so the result is 120.
        val value = (nextXPrice - preXPrice) / (mNextPrice.first - mPrePrice.first).coerceAtLeast(1)
        return if (preXPrice > nextXPrice) {
            preXPrice - abs(value)
        } else {
            preXPrice + abs(value)
        }
    }
}
