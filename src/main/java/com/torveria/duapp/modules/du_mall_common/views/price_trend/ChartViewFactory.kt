/*
 * Builds a RecentBuyChartView for the given context and gives it a fresh view id before returning
 * it, typed as Any for the layout DSL.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.content.Context
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils

class ChartViewFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        val recentBuyChartView = RecentBuyChartView(context)
        DslViewUtils.assignNewId(recentBuyChartView)
        return recentBuyChartView
    }
}
