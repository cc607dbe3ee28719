/*
 * Wraps one RecentBuyPriceTrendView as a module item that fills the parent's width and sizes its
 * height to the content. The title and content click callbacks are handed straight to the inner
 * view, and each model update is forwarded to its bind.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui

import android.content.Context
import android.view.ViewGroup
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.libs.layout.dsl.builder.addRecentBuyPriceTrendView
import com.torveria.duapp.libs.layout.dsl.helper.assignNewId
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyChartInfoModel
import com.torveria.duapp.modules.du_mall_common.views.price_trend.RecentBuyPriceTrendView

class RecentSaleChartItemView(
    context: Context,
    private val onTitleClick: (String) -> Unit,
    private val onContentClick: (String) -> Unit
) : AbsModuleView<RecentBuyChartInfoModel>(context, null, 0) {
    /**
     * Property initializers run in declaration order before init, so this view already exists when
     * the init block adds it.
     */
    val priceTrendView = RecentBuyPriceTrendView(context, onTitleClick, onContentClick).apply {
        assignNewId()
    }

    init {
        layoutWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addRecentBuyPriceTrendView(
            view = priceTrendView
        )

    }

    /**
     * Rebinding goes entirely through the inner view; this wrapper keeps no state of its own.
     */
    override fun onChanged(model: RecentBuyChartInfoModel) {
        priceTrendView.bind(model)
    }
}
