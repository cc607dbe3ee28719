/*
 * Builds the per-type renderers for a combined recent-purchase price chart, replacing the stock
 * bar and line renderers with custom ones that carry highlight listeners and the shared
 * RecentRenderModel. createRenderers walks the chart's draw order and adds a renderer only for
 * data types the chart currently holds. The listeners and the data object are read when the
 * renderers are built, so they must be set before createRenderers runs. obtainLineRender then
 * finds the line renderer among those built.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

import android.content.Context
import com.torveria.duapp.libs.MPChart.animation.ChartAnimator
import com.torveria.duapp.libs.MPChart.charts.CombinedChart
import com.torveria.duapp.libs.MPChart.charts.CombinedChart.DrawOrder
import com.torveria.duapp.libs.MPChart.renderer.BubbleChartRenderer
import com.torveria.duapp.libs.MPChart.renderer.CandleStickChartRenderer
import com.torveria.duapp.libs.MPChart.renderer.CombinedChartRenderer
import com.torveria.duapp.libs.MPChart.renderer.LineChartRenderer
import com.torveria.duapp.libs.MPChart.renderer.ScatterChartRenderer
import com.torveria.duapp.libs.MPChart.utils.ViewPortHandler
import com.torveria.duapp.modules.du_mall_common.views.price_trend.RecentLineDotRender
import com.torveria.duapp.modules.du_mall_common.views.price_trend.RecentPriceLineRender
import com.torveria.duapp.modules.du_mall_common.views.price_trend.model.RecentRenderModel
import draw.decor.ItemDecorator

class RecentBuyCombinedChartRenderer(
    val context: Context,
    val chart: CombinedChart,
    val animator: ChartAnimator,
    val viewPortHandler: ViewPortHandler
) : CombinedChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Copied into the line renderer at creation, so a later change takes effect only after
     * createRenderers runs again.
     */
    var drawLineHighlightedListener: ItemDecorator? = null
    var drawBarHighlightedListener: ItemDecorator? = null
    /**
     * Passed by reference to the line renderer; reassigning this field later leaves existing
     * renderers on the old model.
     */
    var data = RecentRenderModel()

    override fun createRenderers() {
        // Clearing first means repeated calls rebuild the list instead of appending duplicates.
        mRenderers.clear()
        // With no chart available the renderer list stays empty.
        val chart = mChart.get() ?: return
        for (drawOrder in chart.drawOrder) {
            // A null entry ends the whole method, so draw orders after it get no renderer.
            if (drawOrder == null) {
                return
            }
            when (drawOrder) {
                DrawOrder.BAR -> if (chart.barData != null) {
                    mRenderers.add(
                        RecentBuyBarChartRenderer(chart, mAnimator, mViewPortHandler)
                            .apply {
                                cusDrawHighlightedListener = drawBarHighlightedListener
                            }
                    )
                }
                DrawOrder.LINE -> if (chart.lineData != null) {
                    mRenderers.add(
                        if (data.isHourTab) {
                            RecentPriceLineRender(
                                context,
                                chart,
                                mAnimator,
                                mViewPortHandler,
                                data,
                            ).apply {
                                cusDrawHighlightedListener = drawLineHighlightedListener
                            }
                        } else {
                            RecentLineDotRender(
                                context,
                                chart,
                                mAnimator,
                                mViewPortHandler,
                                data,
                            ).apply {
                                cusDrawHighlightedListener = drawLineHighlightedListener
                            }
                        }
                    )
                }
                // Candle, scatter and bubble data use stock renderers with no highlight listener.
                DrawOrder.CANDLE -> if (chart.candleData != null) {
                    mRenderers.add(CandleStickChartRenderer(chart, mAnimator, mViewPortHandler))
                }
                DrawOrder.SCATTER -> if (chart.scatterData != null) {
                    mRenderers.add(ScatterChartRenderer(chart, mAnimator, mViewPortHandler))
                }
                DrawOrder.BUBBLE -> if (chart.bubbleData != null) {
                    mRenderers.add(BubbleChartRenderer(chart, mAnimator, mViewPortHandler))
                }
            }
        }
    }

    /**
     * Returns the first renderer that is a LineChartRenderer, in draw order, or null when none was
     * built.
     */
    fun obtainLineRender(): LineChartRenderer? {
        for (render in mRenderers) {
            if (render is LineChartRenderer) {
                return render
            }
        }
        return null
    }
}
