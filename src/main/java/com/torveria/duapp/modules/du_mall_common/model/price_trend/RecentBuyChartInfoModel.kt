/*
 * Parcelable chart data for a price trend view: several point lists (full, simplified, 24-hour,
 * today-hourly, latest), chart display flags, tab settings and the page type. getShowTrendList
 * picks the list for the selected tab, an A/B flag and the tab's day count. For hour tabs it then
 * passes the list to processHourTabData, which moves a forced date label onto an evenly spaced
 * tick. getOriginTrendList returns the raw list for a tab without trimming. The page-type helpers
 * return false when pageType is null.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

import android.os.Parcelable
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.du_mall_common.model.MallPriceCutAlertModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.TrendPricePageSourceType.TYPE_PRODUCT_DETAIL
import com.torveria.duapp.modules.du_mall_common.model.price_trend.TrendPricePageSourceType.TYPE_PRODUCT_DETAIL_SHARE
import com.torveria.duapp.modules.du_mall_common.model.price_trend.TrendPricePageSourceType.TYPE_PRODUCT_DETAIL_SHARE_SMALL
import com.torveria.duapp.modules.du_mall_common.model.price_trend.TrendPricePageSourceType.TYPE_RECENT_BUY
import kotlinx.android.parcel.Parcelize

@IsNotNetModel
@Parcelize
data class RecentBuyChartInfoModel(
    val priceTrendPointList: List<RecentBuyChartItemModel>, //最近成交记录
    val simplifiedPriceTrendPoints: List<RecentBuyChartItemModel>? = null,//使用该数据 降频展示
    val priceTrendTitle: String? = null,//价格走势标题
    val priceAlertButtonText: String? = null,//降价提醒按钮和竞拍提醒文案
    val priceTrendDescription: String? = null,//最近成交记录 图表右下角说明 平仓价 市场均价（最近30天）
    val priceTrendTabList: List<RecentBuyChartTabModel>? = null,
    val priceAlertParams: MallPriceCutAlertModel? = null,
    val hideYAxis: Boolean = false,//隐藏Y轴刻度
    val hideXAxis: Boolean = false,//隐藏X轴刻度
    val disableHighlight: Boolean = false,//不能拖动选中效果
    val barClickEnabled: Boolean = true,//是否可点击选中
    val showBottomHighTime: Boolean = true,//在X轴上是否显示被点击柱子的日期
    val showTopSelectedInfo: Boolean = true,//表上上面是否显示时间
    val showSelectedPointInfo: Boolean = true,//是否展示图表下方文字（平仓价和24小时竞拍成交件数）
    val centerPrice: Long = 0,//中轴线价格
    val hourPriceTrendPointList: List<RecentBuyChartItemModel>, //24小时成交数据
    val todayHourPriceTrendPointList: List<RecentBuyChartItemModel>, //今日一小时成交数据
    val latestTabPointList: List<RecentBuyChartItemModel> = emptyList(),//最新成交 tab 数据
    val pageType: TrendPricePageSourceType? = TYPE_RECENT_BUY,// 折线图所在页面是在我司买/商家买/竞拍/求购单详情
    val simpleTitle: String? = null,
    val commonLastSoldConfig: PriceTrendConfigModel?,
    val tabSkuList: List<RecentBuyTabInfoModel>?,
    val chartHeight: Int = 0, //卖点表高度
    val needBackground: Boolean = true, //卖点表默认背景是true
    val priorSource: String? = null, //招商优选
    val showUserIcon: Boolean = false, //我的报价场景  对比中是否显示用户评论icon
    val title: String? = null
) : Parcelable {

    // 计算分布最均匀的 targetCount 个索引
    private fun calculateSelectedIndices(totalCount: Int, targetCount: Int): List<Int> {
        // With too few points, every index is kept.
        if (totalCount <= targetCount) {
            return (0 until totalCount).toList()
        }

        val indices = mutableListOf<Int>()
        indices.add(0) // 第一个必选

        // For 25 points and 9 targets, step is 3.0, so the indices are 0, 3, 6, …, 21, 24, which
        // is nine in all.
        val step = (totalCount - 1).toFloat() / (targetCount - 1)
        for (i in 1 until targetCount - 1) {
            indices.add((i * step).toInt())
        }

        indices.add(totalCount - 1) // 最后一个必选

        // distinct drops any index repeated by the Float-to-Int truncation, and sorted keeps the
        // list ascending.
        return indices.distinct().sorted()
    }

    private fun processHourTabData(pointList: List<RecentBuyChartItemModel>): List<RecentBuyChartItemModel> {
        if (pointList.isEmpty()) return pointList

        val coordinatesList = pointList

        // 只处理25个时间点的情况
        if (coordinatesList.size != 25) {
            return pointList
        }

        // 获取只显示的9个坐标点索引
        val selectedIndices = calculateSelectedIndices(coordinatesList.size, 9)

        // 找到有 forceShowCoordinate 的点的索引
        val forceShowIndex = coordinatesList.indexOfFirst {
            it.forceShowCoordinate
        }
        // With no forced point there is nothing to move.
        if (forceShowIndex < 0) return pointList


        if (selectedIndices.contains(forceShowIndex)) {
            return pointList // 如果强制显示项已经在选中索引中，保持现有数据
        }


        // 找到选中点中距离最近的点，并在该点显示日期
        val nearestSelectedIndex = selectedIndices.minByOrNull {
            kotlin.math.abs(it - forceShowIndex)
        } ?: return pointList

        // Every item is copied, so the input list is not changed. Only the chosen tick keeps a
        // time, which is the forced point's time. All other items lose their time, including the
        // forced point itself.
        return coordinatesList.mapIndexed { index, item ->
            if (index == nearestSelectedIndex) {
                item.copy(time = coordinatesList[forceShowIndex].time)
            } else {
                item.copy(time = null)
            }
        }
    }

    // Picks the same source list as getShowTrendList, but with no A/B check, trimming or
    // relabelling.
    fun getOriginTrendList(tab: RecentBuyChartTabModel?): List<RecentBuyChartItemModel> {
        return when {
            tab?.isLatestType() == true -> latestTabPointList
            tab?.is24HourType() == true -> hourPriceTrendPointList
            tab?.isTodayHourType() == true -> todayHourPriceTrendPointList
            else -> priceTrendPointList
        }
    }

    fun getShowTrendList(tab: RecentBuyChartTabModel?): List<RecentBuyChartItemModel> {
        return when {
            tab?.isLatestType() == true -> latestTabPointList
            tab?.is24HourType() == true -> hourPriceTrendPointList
            tab?.isTodayHourType() == true -> todayHourPriceTrendPointList
            // The order of the branches matters: the latest, 24-hour and today tabs win before the
            // A/B flag is read. When the flag is not "0", the current tab uses the non-empty
            // simplified list in full.
            tab?.hitCurrentTab == true && simplifiedPriceTrendPoints?.isNotEmpty() == true && AbTestManager.getStringValue("590ark_guolvornot", "0") != "0" -> simplifiedPriceTrendPoints
            // When the flag is "0", an all-type tab takes the last dayNum points, from the
            // simplified list if it is non-empty and from the full list otherwise.
            tab?.isAllType() == true && AbTestManager.getStringValue("590ark_guolvornot", "0") == "0" ->
                // 如果有降频数据，处理降频数据，否则兜底展示原逻辑数据
                (simplifiedPriceTrendPoints?.takeIf { it.isNotEmpty() }
                    ?: priceTrendPointList).takeLast(tab.dayNum)

            else -> priceTrendPointList.takeLast(tab?.dayNum ?: 30)
        }
            .let { trendList ->
                return@let if ((tab?.isHourType() == true && trendList.any { it.forceShowCoordinate }))
                    processHourTabData(trendList)
                else trendList
            }
    }

    // True for the three product-detail page types; a null pageType gives false.
    fun hideTabList() = listOf(
        TYPE_PRODUCT_DETAIL,
        TYPE_PRODUCT_DETAIL_SHARE_SMALL,
        TYPE_PRODUCT_DETAIL_SHARE,
    ).contains(pageType)

    fun isInFav() = pageType?.isInFav() ?: false

    fun isInRecentBuy() = pageType?.isInRecentBuy() ?: false

    fun isProductDetail() = pageType?.isProductDetail() ?: false
}
