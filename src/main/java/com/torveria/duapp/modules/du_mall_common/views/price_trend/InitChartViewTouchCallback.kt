package com.torveria.duapp.modules.du_mall_common.views.price_trend

import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

/** Passes the resource text to the view's callback when the chart is touched. */
internal class InitChartViewTouchCallback(private val view: RecentBuyPriceTrendView) : () -> Unit {
    /**
     * Looks up the string on every touch rather than keeping a copy.
     */
    override fun invoke() {
        view.onTabSelected.invoke(getStringRes(2131756484))
    }
}
