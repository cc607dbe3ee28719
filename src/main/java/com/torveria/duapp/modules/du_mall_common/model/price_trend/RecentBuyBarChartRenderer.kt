/*
 * Bar renderer for a combined chart that keeps the base bar drawing but hands highlight drawing to
 * a pluggable decorator. Callers assign cusDrawHighlightedListener after construction; while it is
 * null, highlights draw nothing.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

import android.graphics.Canvas
import com.torveria.duapp.libs.MPChart.charts.CombinedChart
import app.chart.highlight.DecorationItem
import com.torveria.duapp.libs.MPChart.animation.ChartAnimator
import com.torveria.duapp.libs.MPChart.renderer.BarChartRenderer
import com.torveria.duapp.libs.MPChart.utils.ViewPortHandler
import draw.decor.ItemDecorator

class RecentBuyBarChartRenderer(
    chart: CombinedChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Mutable and nullable, so it can be set or cleared at any time; each highlight pass reads its
     * current value.
     */
    var cusDrawHighlightedListener: ItemDecorator? = null

    // Highlight drawing is delegated entirely to the custom listener, if any
    override fun drawHighlighted(c: Canvas, indices: Array<DecorationItem>) {
        // The base renderer's highlight drawing is never invoked, so its default highlight marks
        // never appear.
        cusDrawHighlightedListener?.draw(c, indices)
    }
}
