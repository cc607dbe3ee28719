/*
 * Draws the visible entries of one line data set as dots, with an optional line and markers
 * beneath. drawDataSet maps each entry in mXBounds through the axis transformer, keeps only
 * entries whose data is a RecentChartEventModel with isShow true, then draws the line, the markers
 * and the circles in that order, so circles land on top. Dot size shrinks as more points are
 * visible.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.content.Context
import android.graphics.Canvas
import app.display.ScreenUtils
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.libs.MPChart.animation.ChartAnimator
import com.torveria.duapp.libs.MPChart.charts.CombinedChart
import com.torveria.duapp.libs.MPChart.data.LineDataSet
import com.torveria.duapp.libs.MPChart.utils.ViewPortHandler
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentChartEventModel
import com.torveria.duapp.modules.du_mall_common.views.price_trend.model.RecentRenderModel

class RecentLineDotRender(
    context: Context,
    chart: CombinedChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    model: RecentRenderModel
) : BaseRecentLineRender(context, chart, animator, viewPortHandler, model) {

    override fun drawDataSet(canvas: Canvas, dataSet: LineDataSet) {
        val trans = chart.getTransformer(dataSet.axisDependency)
        mXBounds.set(chart, dataSet) // 设置x轴的范围
        val renderPoints = arrayListOf<RenderPoint>()
        mXBounds.apply {
            // min..max is inclusive. pts is read back after trans.g, and its two values become the
            // point's x and y.
            for (index in min..max) {
                val e = dataSet.getEntryForIndex(index)
                val pts = floatArrayOf(e.x, e.y * 1.0f)
                trans.g(pts)
                renderPoints.add(RenderPoint(pts[0], pts[1], e))
            }
        }

        // Counted before the isShow filter, so mainPoints can still hold 0 or 1 points.
        if (renderPoints.size < 2) {
            return
        }

        // Never below 1: 90 points give 3.0, and 20 points give 1.0.
        val itemRect = (1.0f).coerceAtLeast((renderPoints.size / 30F))

        // 只保留需要展示的点
        var mainPoints = renderPoints.filter {
            // This local model shadows the render model only inside this lambda.
            val model = (it.entry.data as? RecentChartEventModel)
            model?.isShow == true
        }

        if (model.isShowLine) {
            drawLine(mainPoints, canvas, itemRect)
        }

        drawMarkers(mainPoints, canvas, itemRect)

        // Radius in dp, divided by itemRect and raised to at least 0.75. For example, 2.0 with 90
        // points gives 0.67, which becomes 0.75, and 0.7 always ends at 0.75.
        val r = if (model.isSmallDot) 1.5f
        else if (model.isSmallestDot) 0.7f
        else 2.0f

        // 非闭市和强调的点才能正常显示
        val dotSize = ScreenUtils.dpToPx((r / itemRect).coerceAtLeast(0.75f)).toFloat()

        mainPoints.forEach {
            // 断点不画
            if (it.entry.isBreak()) {
                // Skips to the next point; it does not leave drawDataSet.
                return@forEach
            }

            val cy = it.y
            val cx = it.x

            // Stressed points always get a dot. Other points need all three checks, or nothing is
            // drawn for them.
            if (it.entry.isStressed()) {
                canvas.drawCircle(cx, cy, dotSize, dotStressPaint)
            } else if (model.isShowLine && it.entry.isNotClosedMarket() && AbTestManager.getValue("583nopricetesting", "0") == "1") {
                canvas.drawCircle(cx, cy, dotSize, dotFillPaint)
            }

        }

    }


}
