/*
 * Describes one point on the recent-purchase price chart: its event, price, date flags and the
 * display options used when it is drawn or selected.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class RecentChartEventModel(
    val majorEvent: RecentBuyMajorEventModel?,
    val hasPrice: Boolean,
    val showPrice: Long,
    //  是否是可售日期
    val whetherSellDate: Boolean,
    // 是否据离选择时间最近的点
    val closestCurrentDate: Boolean,
    val whetherFakePrice: Boolean,
    val isNewEventStyle: Boolean,
    //  是否展示
    val isShow: Boolean,
    val isShowSelectedPoint: Boolean,
    val isShowFakePrice: Boolean,
    val userIcon: String? = null
) {
    /**
     * A price counts as real only when one exists and it is not marked fake.
     */
    fun hasRealPrice() = hasPrice && !whetherFakePrice

    //选中时是否可以显示该价格
    fun isShowPriceWhenSelected() = if (isShowFakePrice) hasPrice else hasRealPrice()
}
