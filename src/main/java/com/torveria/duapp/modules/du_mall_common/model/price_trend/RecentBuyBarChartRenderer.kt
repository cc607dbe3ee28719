package com.torveria.duapp.modules.du_mall_common.model.price_trend

import android.graphics.Canvas
import com.torveria.duapp.libs.MPChart.charts.CombinedChart
import com.torveria.duapp.libs.MPChart.renderer.b_2
import com.torveria.duapp.libs.MPChart.utils.ViewPortHandler
import qc.d_2

class RecentBuyBarChartRenderer(
    chart: CombinedChart,
    animator: kc.a_2,
    viewPortHandler: ViewPortHandler
) : b_2(chart, animator, viewPortHandler) {

    /**
     * While this is null, no highlight is drawn, because the override never calls the base
     * implementation.
     */
    var cusDrawHighlightedListener: uc.b_2? = null

    // Highlight drawing is delegated entirely to the custom listener, if any
    override fun drawHighlighted(c: Canvas, indices: Array<d_2>) {
        cusDrawHighlightedListener?.a(c, indices)
    }
}
