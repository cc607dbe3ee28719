/*
 * Holds the price-trend chart's data and its tab selection. chartInfo supplies the tab list and
 * selectedTabIndex records a pick, which computeSelectedTabIndex turns into a valid index for
 * getSelectedTab to read. sharedFlow carries untyped events.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import androidx.lifecycle.ViewModel
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyChartInfoModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyChartTabModel
import kotlinx.coroutines.flow.MutableSharedFlow

class PriceTrendViewModel : ViewModel() {
    private val recentBuyNewStyle = AbTestManager.getValue("587recentbuy", "0") == "2" ||
            AbTestManager.getValue("587recentbuy", "0") == "3"

    private val allTabDefault = AbTestManager.getValue("587quanbutab", "0") == "0"

    val sharedFlow = MutableSharedFlow<Any>()

    var chartInfo: RecentBuyChartInfoModel? = null

    /**
     * -1 means no pick yet; computeSelectedTabIndex treats any out-of-range value the same way.
     */
    var selectedTabIndex: Int = -1

    // 选中下标越界时，取命中当前 Tab 的下标，没有则为 0
    val computeSelectedTabIndex: Int
        get() {
            val tabList = chartInfo?.priceTrendTabList ?: emptyList()
            if (selectedTabIndex in tabList.indices) return selectedTabIndex
            // Example: with index -1 and hitCurrentTab true on tab 2, the result is 2. With no
            // hit, indexOfFirst gives -1, which is raised to 0. An empty list also gives 0.
            return tabList.indexOfFirst { it.hitCurrentTab }.coerceAtLeast(0)
        }

    fun getSelectedTab(): RecentBuyChartTabModel? {
        // Null when chartInfo or its tab list is null, or when the list is empty.
        return chartInfo?.priceTrendTabList?.getOrNull(computeSelectedTabIndex)
    }
}
