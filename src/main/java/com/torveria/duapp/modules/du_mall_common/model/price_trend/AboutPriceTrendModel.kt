/*
 * Parcelable model for a price-trend response, bundling recent purchases, chart points for several
 * time ranges, selectable sku or cspu tabs and display texts. selectItemType decides which tab
 * list and which selected id the accessors expose. The predicates decide whether the chart and the
 * description header and footer appear. toRecentChartModel flattens the chart fields into a
 * RecentBuyChartInfoModel, turning null lists into empty ones.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.MallPriceCutAlertModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AboutPriceTrendModel(
    /**
     * 最近购买记录列表
     */
    val list: List<RecentBuyInfoModel>? = null,
    /**
     * 下一次请求分页参数标识
     */
    val lastId: String? = null,
    /**
     * 最大条数
     */
    val maxNum: Int = 0,
    /**
     * 隐藏顶部最近购买文案
     */
    val hideTips: String? = null,
    /**
     * 右侧按钮文案
     */
    val hideBtnText: String? = null,
    /**
     * 按钮icon
     */
    val hideBtnIcon: String? = null,
    /**
     * 是否模糊化处理
     */
    val vague: Boolean = false,
    /**
     * 明细描述title
     */
    val priceDescTitle: String? = null,
    /**
     * 明细描述content
     */
    val priceDescContent: String? = null,
    /**
     * 同款销量表述
     */
    val salePvText: String? = null,
    /**
     * 同款文案条数
     */
    val salePvShowNum: Int = 0,
    /**
     * 涨跌表述
     */
    val changeText: List<String>? = null,
    /**
     * 埋点信息
     */
    val traceData: String? = null,
    /**
     * 样式类型
     */
    val style: Int = 0,

    /**
     * 时间段tab列表，可在外部替换
     */
    var priceTrendTabV2List: List<RecentBuyChartTabModel>? = null,
    /**
     * 价格趋势图-当前选中时间段的点位list
     */
    val priceTrendPointList: List<RecentBuyChartItemModel>? = null,
    /**
     * 价格趋势图简化图-所有时间段的点位list
     */
    val simplifiedPriceTrendPoints: List<RecentBuyChartItemModel>? = null,
    /**
     * 24小时价格变化点位数据
     */
    val hourPriceTrendPointList: List<RecentBuyChartItemModel>? = null,
    /**
     * 今日小时价格变化点位数据
     */
    val todayHourPriceTrendPointList: List<RecentBuyChartItemModel>? = null,
    /**
     * sku选中列表
     */
    private val skuList: List<RecentBuySkuInfoModel>? = null,
    /**
     * CSPU选中列表
     */
    private val cspuList: List<RecentBuyCspuInfoModel>? = null,

    /**
     * 展示tab的类型(sku：1)
     */
    private val selectItemType: Int = 1,
    /**
     * 价格展示文案相关层
     */
    val displayTexts: RecentBuyDisplayTextModel? = null,
    /**
     * 降价提醒参数配置层
     */
    val priceAlertParams: MallPriceCutAlertModel? = null,
    /**
     * 第一个tab选中的 skuId
     */
    private val selectedSkuId: Long? = null,
    /**
     * 第一个tab选中的 pvId
     */
    private val selectedPvId: Long? = null,
    /**
     * 趋势图中间价格
     */
    val centerPrice: Long = 0,
    /**
     * 是否隐藏Y轴
     * 1：不展示，0：展示
     */
    val hideYAxis: Int = 0,
    /**
     * 系列氛围信息
     */
    val seriesAtmosphereDto: PriceTrendCategoryInfoModel? = null,
    /**
     * 历史最近成交配置
     */
    val commonLastSoldConfig: PriceTrendConfigModel? = null,
    val purchaseRecordsTitle: String? = null,

    /**
     * 最新tab点位数据
     */
    val latestTabPointList: List<RecentBuyChartItemModel>? = null
) : Parcelable {

    // Because && binds tighter than ||, this reads (non-empty points and validPointList()) or
    // isHourAvailable(). For example, an empty point list with a 24-hour tab and hour points still
    // returns true.
    fun canShow() =
        priceTrendPointList?.isNotEmpty() == true && validPointList() || isHourAvailable()

    // A positive centerPrice alone satisfies this even when every avgPrice is 0 or the list is
    // null. canShow still requires a non-empty list on that branch.
    fun validPointList(): Boolean {
        // 点位数据是否存在设置了价格的
        return priceTrendPointList?.find { it.avgPrice > 0L } != null || centerPrice > 0L
    }

    // Only 1 means sku, and it is the default; every other value selects the cspu/pv branch in
    // getSelectId and getTabItemList.
    fun isSkuType() = selectItemType == 1

    // 是否有符合条件的小时点位数据
    fun isHourAvailable(): Boolean {
        // Returns at the first tab whose type has matching non-empty points. Hour lists with no
        // matching tab are ignored, and a null tab list gives false.
        priceTrendTabV2List?.forEach {
            if (it.is24HourType() && hourPriceTrendPointList?.isNotEmpty() == true) return true
            if (it.isTodayHourType() && todayHourPriceTrendPointList?.isNotEmpty() == true) return true
        }
        return false
    }

    // Follows the same type switch as getTabItemList; either id can be null when the response
    // omits it.
    fun getSelectId(): Long? = if (isSkuType()) selectedSkuId else selectedPvId

    // Only the list matching the type is mapped; the other is ignored. The result is null when
    // that list is null.
    fun getTabItemList(): List<RecentBuyTabInfoModel>? {
        return if (isSkuType()) {
            skuList?.map {
                // The sku id fills the id slot here; the cspu branch puts pvId in the same
                // position.
                RecentBuyTabInfoModel(it.skuId, it.name, it.skuPicture, it.selected, it.labelList, isSkuType())
            }
        } else {
            cspuList?.map {
                RecentBuyTabInfoModel(it.pvId, it.name, it.cspuPicture, it.selected, it.labelList, isSkuType())
            }
        }
    }

    // Only 1 hides the axis; 0, the default, and any other value keep it shown.
    fun isHideYAxis() = hideYAxis == 1

    // The header needs just one of the two texts, while the footer below needs both title and
    // content to be non-empty.
    fun isPriceDescHeader() =
        salePvText.isNullOrEmpty().not() || changeText.isNullOrEmpty().not()

    fun isPriceDescFooter() =
        priceDescTitle.isNullOrEmpty().not() && priceDescContent.isNullOrEmpty().not()

    // Null lists become empty lists and a missing title becomes "", while the other nullable texts
    // pass through as null. The tab list is taken from the tabList parameter, not from
    // getTabItemList().
    fun toRecentChartModel(
        pageType: TrendPricePageSourceType = TrendPricePageSourceType.TYPE_RECENT_BUY,
        simpleTitle: String? = null, tabList: List<RecentBuyTabInfoModel>? = null,
        priorSource: String? = null, showUserIcon: Boolean = false
    ) = RecentBuyChartInfoModel(
        priceTrendPointList = priceTrendPointList ?: emptyList(),
        simplifiedPriceTrendPoints = simplifiedPriceTrendPoints ?: emptyList(),
        priceTrendTitle = displayTexts?.priceTrendTitle ?: "",
        priceAlertButtonText = displayTexts?.priceAlertButtonText,
        priceTrendDescription = displayTexts?.priceTrendDescription,
        priceTrendTabList = priceTrendTabV2List ?: emptyList(),
        priceAlertParams = priceAlertParams,
        hideYAxis = isHideYAxis(),
        centerPrice = centerPrice,
        hourPriceTrendPointList = hourPriceTrendPointList ?: emptyList(),
        todayHourPriceTrendPointList = todayHourPriceTrendPointList ?: emptyList(),
        latestTabPointList = latestTabPointList ?: emptyList(),
        pageType = pageType,
        simpleTitle = simpleTitle,
        commonLastSoldConfig = commonLastSoldConfig,
        tabSkuList = tabList,
        priorSource = priorSource,
        showUserIcon = showUserIcon
    )
}
