/*
 * Draws the price line for one LineDataSet on a CombinedChart and uses the base renderer's helpers
 * and paints. Entries inside the visible x bounds are turned into RenderPoints through the chart's
 * transformer. Only points whose data is a RecentChartEventModel with isShow set are kept. The
 * optional line is drawn from these points first, then the markers, and then the dots, so the dots
 * end up on top. Dot size shrinks as the number of visible points grows, and the first point
 * marked as a sell date decides which dot style each point gets.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.content.Context
import android.graphics.Canvas
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.libs.MPChart.animation.ChartAnimator
import com.torveria.duapp.libs.MPChart.charts.CombinedChart
import com.torveria.duapp.libs.MPChart.data.LineDataSet
import com.torveria.duapp.libs.MPChart.utils.ViewPortHandler
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentChartEventModel
import com.torveria.duapp.modules.du_mall_common.views.price_trend.model.RecentRenderModel
import app.display.ScreenUtils

/**
 * 价格折线图渲染器
 */
class RecentPriceLineRender(
    context: Context,
    chart: CombinedChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    model: RecentRenderModel
) : BaseRecentLineRender(context, chart, animator, viewPortHandler, model) {

    override fun drawDataSet(c: Canvas, dataSet: LineDataSet) {
        // mXBounds.min..max is inclusive, so both edge entries are collected.
        val pointModels = arrayListOf<RenderPoint>()
        val trans = chart.getTransformer(dataSet.axisDependency)
        mXBounds.set(chart, dataSet)
        for (j in mXBounds.min..mXBounds.max) {
            dataSet.getEntryForIndex(j).let { e ->
                val point = floatArrayOf(e.x, e.y * 1f)
                trans.g(point)
                pointModels.add(RenderPoint(point[0], point[1], e))
            }
        }
        // With fewer than two visible entries nothing is drawn at all, including markers and dots.
        if (pointModels.size < 2) {
            return
        }
        // Density factor: 1 up to 25 points, then points/25, so 50 points give 2.
        val scaleX = 1f.coerceAtLeast(pointModels.size / 25f)
        val chartPointsData = pointModels.filter { it.entry.data is RecentChartEventModel && (it.entry.data as? RecentChartEventModel)?.isShow == true }
        // Index into the filtered list, or -1 when no point is a sell date.
        val lastDateIndex = chartPointsData.indexOfFirst { it.entry.data is RecentChartEventModel && (it.entry.data as? RecentChartEventModel)?.whetherSellDate == true }
        if (model.isShowLine) {
            drawLine(chartPointsData, c, scaleX)
        }

        drawMarkers(chartPointsData, c, scaleX)

        // Base radius in dp divided by density: the default 2 with 50 points gives 1, and with 100
        // points 0.5 is raised to the 0.75 floor.
        var dotRadius = (if (model.isSmallDot) 1.5f else if (model.isSmallestDot) 0.7f else 2f) / scaleX
        dotRadius = dotRadius.coerceAtLeast(0.75f)

        for ((index, point) in chartPointsData.withIndex()) {
            if (shouldSkipDot(point.entry)) {
                continue
            }
            val yVal = point.y
            val xVal: Float = point.x
            val entry = point.entry
            // Points at or after the first sell date (every point when there is none) that pass
            // shouldDrawDot get the stress dot.
            if ((lastDateIndex < 0 || index >= lastDateIndex) && shouldDrawDot(entry)) {
                c.drawCircle(xVal, yVal, ScreenUtils.dpToPx(dotRadius).toFloat(), dotStressPaint)
                continue
            }
            // Earlier points get a filled dot only when the line is shown, the entry is a user
            // segment, and the experiment value is "1".
            if (model.isShowLine) {
                val userSegment = isUserSegmentEntry(entry)
                if (userSegment) {
                    val abTest = AbTestManager.getStringValue(
                        "583nopricetesting",
                        "0"
                    )
                    if (abTest == "1") {
                        c.drawCircle(
                            xVal,
                            yVal,
                            ScreenUtils.dpToPx(dotRadius).toFloat(),
                            dotFillPaint
                        )
                    }
                }
            }
        }
    }
}
