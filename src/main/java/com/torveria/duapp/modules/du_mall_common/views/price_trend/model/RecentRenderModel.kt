/*
 * Read-only settings for the recent-price chart renderers, buildable with no arguments (empty
 * points, line shown, TYPE_RECENT_BUY). Every derived flag is a getter, recomputed from
 * selectedTab or pageType on each read.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend.model

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyChartItemModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyChartTabModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.TrendPricePageSourceType

@IsNotNetModel
data class RecentRenderModel(
    val pointList: List<RecentBuyChartItemModel> = emptyList(),
    val selectedTab: RecentBuyChartTabModel = RecentBuyChartTabModel(),
    val isShowLine: Boolean = true,
    val pageType: TrendPricePageSourceType? = TrendPricePageSourceType.TYPE_RECENT_BUY
) {
    /**
     * 是否小时径图
     */
    val isHourTab: Boolean
        get() = selectedTab.isHourType()

    /**
     * A null pageType gives false.
     */
    val isProductDetail: Boolean
        get() = pageType?.isProductDetail() == true

    /**
     * isSmallDot and isSmallestDot match disjoint page types, so at most one is true, and a null
     * pageType makes both false.
     */
    val isSmallDot: Boolean
       get() = pageType in listOf(
            TrendPricePageSourceType.TYPE_PRODUCT_DETAIL_SHARE,
            TrendPricePageSourceType.TYPE_PRODUCT_DETAIL
        )

    val isSmallestDot: Boolean
        get() = pageType in listOf(TrendPricePageSourceType.TYPE_PRODUCT_DETAIL_SHARE_SMALL)
}
