/*
 * Handles a tab pick. It rebuilds the tab list from chartInfo, setting each entry's selected flag
 * to whether its id equals the picked tab's id. It then rebinds skuTabView and notifies
 * onSelectedChanged with that id and the tab's sku flag.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyTabInfoModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyTabListModel

class TabSelectAction(private val view: RecentBuyPriceTrendView) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val id = obj as RecentBuyTabInfoModel
        val chartInfo = view.chartInfo
        val tabSkuList = chartInfo?.tabSkuList
        val updatedList = tabSkuList?.map { it1 ->
            it1.copy(selected = id.id == it1.id)
        } ?: emptyList()
        val updatedModel = RecentBuyTabListModel(updatedList, null)
        view.skuTabView.bindData(updatedModel)
        view.onSelectedChanged?.invoke(id.id, id.isSkuType)
    }
}
