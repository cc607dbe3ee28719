/*
 * Clears the chart highlight, keeping any non-negative highlighted index as pendingSelectedIndex,
 * then redraws the chart.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

class ChartInvalidateAction(private val view: RecentBuyPriceTrendView) : () -> Unit {
    override fun invoke() {
        if (view.highlightIndex >= 0) view.pendingSelectedIndex = view.highlightIndex
        view.highlightIndex = -1
        view.chart.invalidate()
    }
}
