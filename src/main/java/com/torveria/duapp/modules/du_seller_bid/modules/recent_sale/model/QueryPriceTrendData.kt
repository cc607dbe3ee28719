/*
 * Holds one price-trend query result that can be passed as a Parcelable, with helpers that decide
 * whether a chart can be shown and that turn the data into chart and tab models. canShow combines
 * validPointList with isHourAvailable. toRecentChartModel copies fields into
 * RecentBuyChartInfoModel and replaces null lists with empty ones. The mapping from SKU to tab is
 * written both in getTabList and inline in toRecentChartModel, so an edit to one does not reach
 * the other.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.model

import com.torveria.duapp.modules.du_mall_common.model.price_trend.AboutPriceTrendModel
import android.os.Parcelable

import com.torveria.duapp.modules.du_mall_common.model.MallPriceCutAlertModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.PriceTrendConfigModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyChartInfoModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyChartItemModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyChartTabModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyDisplayTextModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuySkuInfoModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyTabInfoModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.TrendPricePageSourceType

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties. hourPriceTrendPointList is the
 * only parameter without a default, so every caller must pass it. priceTrendTabV2List is the only
 * mutable property.
 */
@Parcelize
data class QueryPriceTrendData(
    // tab列表
    val priceTrendTabList: List<RecentBuyChartTabModel>? = null,
    // 图表数据
    val priceTrendPointList: List<RecentBuyChartItemModel>? = null,
    // SKU列表
    val skuList: List<RecentBuySkuInfoModel>? = null,
    // 展示文案（标题、提醒按钮、描述）
    val displayTexts: RecentBuyDisplayTextModel? = null,
    // 降价提醒参数
    val priceAlertParams: MallPriceCutAlertModel? = null,
    // 图表 tab 列表
    var priceTrendTabV2List: List<RecentBuyChartTabModel>? = null,
    val selectedSkuId: Long? = null,
    val decimalPriceDiffThreshold: Long? = null,
    val centerPrice: Long = 0,
    val hideYAxis: Int = 0,
    val hourPriceTrendPointList: List<RecentBuyChartItemModel>,
    val todayHourPriceTrendPointList: List<RecentBuyChartItemModel>? = null,
    val commonLastSoldConfig: PriceTrendConfigModel? = null,
    val userOrderListDTO: AboutPriceTrendModel? = null
) : Parcelable {

    /**
     * Daily points count only when the list is non-empty and validPointList holds. With an empty
     * list and a centerPrice of 500, the first branch is false, so hourly data alone decides the
     * result.
     */
    fun canShow(): Boolean {
        return (!this.priceTrendPointList.isNullOrEmpty() && validPointList()) || isHourAvailable()
    }

    // 将 RecentBuySkuInfoModel 转换为 RecentBuyTabInfoModel
    fun getTabList() : List<RecentBuyTabInfoModel>? {
        // A null skuList gives null and an empty one gives an empty list. isSkuType is always
        // true.
        return skuList?.map {
            RecentBuyTabInfoModel(
                id = it.skuId,
                name = it.name,
                img = it.skuPicture,
                selected = it.selected,
                labelList = it.labelList,
                isSkuType = true
            )
        }
    }

    /**
     * Only the exact value 1 hides the axis, so 0, 2 or -1 all show it.
     */
    fun isHideYAxis(): Boolean {
        return this.hideYAxis == 1
    }

    /**
     * A null tab list makes any yield null, and the == true check turns that into false. An empty
     * tab list also gives false. A 24-hour tab needs hourPriceTrendPointList to be non-empty, and
     * a today-hour tab needs its own list to be non-empty.
     */
    fun isHourAvailable() : Boolean {
        return priceTrendTabV2List?.any {  tab ->
            (tab.is24HourType() && hourPriceTrendPointList.isNotEmpty()) ||
                    (tab.isTodayHourType() && !todayHourPriceTrendPointList.isNullOrEmpty())
        } == true
    }

    /**
     * The skuList parameter shadows the property of the same name, so tabList is built only from
     * the argument. Omitting it yields a null tabSkuList even when this.skuList has entries.
     */
    fun toRecentChartModel(pageType: TrendPricePageSourceType = TrendPricePageSourceType.TYPE_RECENT_BUY, simpleTitle: String? = null, skuList: List<RecentBuySkuInfoModel>? = null) : RecentBuyChartInfoModel {
        // The chart takes its tabs from priceTrendTabV2List, not priceTrendTabList. The title
        // defaults to empty, while the alert button text and description stay nullable.
        return RecentBuyChartInfoModel(
            priceTrendPointList = priceTrendPointList.orEmpty(),
            priceTrendTitle = displayTexts?.priceTrendTitle.orEmpty(),
            priceAlertButtonText = displayTexts?.priceAlertButtonText,
            priceTrendDescription = displayTexts?.priceTrendDescription,
            priceTrendTabList = priceTrendTabV2List.orEmpty(),
            priceAlertParams = priceAlertParams,
            hideYAxis = isHideYAxis(),
            centerPrice = centerPrice,
            hourPriceTrendPointList = hourPriceTrendPointList,
            todayHourPriceTrendPointList = todayHourPriceTrendPointList.orEmpty(),
            pageType = pageType,
            simpleTitle = simpleTitle,
            commonLastSoldConfig = commonLastSoldConfig,
            tabSkuList = skuList?.map {
                RecentBuyTabInfoModel(
                    id = it.skuId,
                    name = it.name,
                    img = it.skuPicture,
                    selected = it.selected,
                    labelList = it.labelList,
                    isSkuType = true
                )
            }
        )
    }

    // 判断是否有效数据
    fun validPointList(): Boolean {
        // find stops at the first point with avgPrice above 0, so averages of 0, 0 and 120 give
        // true. A positive centerPrice makes the data valid even when the list is null.
        return priceTrendPointList?.find {
            it.avgPrice > 0
        } != null || centerPrice > 0
    }
}
