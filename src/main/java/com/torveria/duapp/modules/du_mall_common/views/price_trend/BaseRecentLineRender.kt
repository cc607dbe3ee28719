package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import app.chart.highlight.DecorationItem
import app.display.ScreenUtils
import com.torveria.duapp.libs.MPChart.animation.ChartAnimator
import com.torveria.duapp.libs.MPChart.charts.CombinedChart
import com.torveria.duapp.libs.MPChart.data.Entry
import com.torveria.duapp.libs.MPChart.renderer.LineChartRenderer
import com.torveria.duapp.libs.MPChart.utils.ViewPortHandler
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentChartEventModel
import com.torveria.duapp.modules.du_mall_common.views.price_trend.model.RecentRenderModel
import draw.decor.ItemDecorator

/** One visible point of the price line: its pixel position and its entry. */
data class RenderPoint(val x: Float, val y: Float, val entry: Entry)

/**
 * What the price trend's line renderers share: the paints, the line through the shown points, the
 * event markers, the rules that pick a point's dot from its RecentChartEventModel, and the
 * highlight, which only the custom listener draws.
 */
abstract class BaseRecentLineRender(
    val context: Context,
    chart: CombinedChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    val model: RecentRenderModel
) : LineChartRenderer(chart, animator, viewPortHandler) {

    /** While null no highlight is drawn. */
    var cusDrawHighlightedListener: ItemDecorator? = null

    protected val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#14151A")
    }

    /** The dot of a stressed point (the one closest to the current date). */
    protected val dotStressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#14151A")
    }

    /** The grey dot of an open-market point (shown only under the grey-dot test). */
    protected val dotFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#AAAABB")
    }

    protected val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#FF4657")
    }

    /** A point without a real price (an interpolated or missing one): the line passes, no dot. */
    protected fun Entry.isBreak(): Boolean = (data as? RecentChartEventModel)?.hasRealPrice() != true

    protected fun Entry.isStressed(): Boolean = (data as? RecentChartEventModel)?.closestCurrentDate == true

    /** A point on a sale date (the market is open). */
    protected fun Entry.isNotClosedMarket(): Boolean = (data as? RecentChartEventModel)?.whetherSellDate == true

    protected fun shouldSkipDot(entry: Entry): Boolean = entry.isBreak()

    protected fun shouldDrawDot(entry: Entry): Boolean = entry.isStressed()

    protected fun isUserSegmentEntry(entry: Entry): Boolean = entry.isNotClosedMarket()

    /** The line through the points; it thins as more points share the width (scale), to 0.5 dp. */
    protected fun drawLine(points: List<RenderPoint>, canvas: Canvas, scale: Float) {
        if (points.size < 2) {
            return
        }
        linePaint.strokeWidth = ScreenUtils.dpToPx((1.5f / scale).coerceAtLeast(0.5f)).toFloat()
        val path = Path()
        path.moveTo(points[0].x, points[0].y)
        for (i in 1 until points.size) {
            path.lineTo(points[i].x, points[i].y)
        }
        canvas.drawPath(path, linePaint)
    }

    /** A ring on each point that carries a major event. */
    protected fun drawMarkers(points: List<RenderPoint>, canvas: Canvas, scale: Float) {
        val radius = ScreenUtils.dpToPx((3f / scale).coerceAtLeast(1.5f)).toFloat()
        markerPaint.strokeWidth = ScreenUtils.dpToPx(1f).toFloat()
        for (point in points) {
            if ((point.entry.data as? RecentChartEventModel)?.majorEvent != null) {
                canvas.drawCircle(point.x, point.y, radius, markerPaint)
            }
        }
    }

    override fun drawHighlighted(c: Canvas, indices: Array<DecorationItem>) {
        cusDrawHighlightedListener?.draw(c, indices)
    }
}
