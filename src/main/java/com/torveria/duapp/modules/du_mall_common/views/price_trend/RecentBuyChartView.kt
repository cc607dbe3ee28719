/*
 * A combined chart for recent buy prices that lets horizontal drags keep the parent from
 * intercepting, and can swallow a tap released inside bubbleRectF. dispatchTouchEvent records
 * where a gesture went down before onTouchEvent measures later moves against it. ACTION_UP and
 * ACTION_CANCEL reset that point. dragHighLightLine forces tap and drag highlighting on, and
 * markers are never drawn.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.libs.MPChart.charts.CombinedChart
import app.chart.highlight.DecorationItem
import app.log2.AppLogger
import kotlin.math.abs

/**
 * 最近成交价历史价格趋势图
 */
class RecentBuyChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : CombinedChart(context, attrs, defStyle) {

    private var touchDownX: Float = 0f

    private var touchDownY: Float = 0f

    /**
     * 拖动时显示高亮线
     */
    var dragHighLightLine: Boolean = false

    /**
     * 触摸图表时置为 true
     */
    var highLightByTouch: Boolean = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Set on every dispatched event, moves and cancels included; nothing here sets it back to
        // false.
        highLightByTouch = true
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            touchDownX = ev.x
            touchDownY = ev.y
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun getHighlightByTouchPoint(x: Float, y: Float): DecorationItem? {
        if (data != null) {
            highlighter.getHighlight(x, y)
            AppLogger.config
        }
        return super.getHighlightByTouchPoint(x, y)
    }

    /**
     * Invoked only on an ACTION_UP that the bubble check did not consume.
     */
    var onTouchChartCallback: (() -> Unit)? = null

    /**
     * 气泡区域，抬起点落在其中时拦截本次手势
     */
    var bubbleRectF: RectF? = null

    /**
     * 气泡点击回调
     */
    var onBubbleTapCallback: (() -> Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked

        // 点中气泡区域：发送 CANCEL 取消本次手势，回调气泡点击，并返回 true 吞掉事件
        if (AbTestManager.getValue("590bigevent", "1") == "1") {
            // bubbleRectF is compared with event.x and event.y, so it must be in this view's own
            // coordinates.
            val rect = bubbleRectF
            if (action == MotionEvent.ACTION_UP && rect != null &&
                rect.contains(event.x, event.y)
            ) {
                // Cleared so the next gesture starts from a freshly recorded down point.
                touchDownX = 0f
                touchDownY = 0f
                // A copy sent as CANCEL lets the base chart end its gesture state without handling
                // this UP as a tap. The copy is recycled right after use.
                val cancel = MotionEvent.obtain(event)
                cancel.action = MotionEvent.ACTION_CANCEL
                super.onTouchEvent(cancel)
                cancel.recycle()
                onBubbleTapCallback?.invoke()
                return true
            }
        }

        return when (action) {
            MotionEvent.ACTION_MOVE -> {
                // Example: down at (100,100) and a move to (130,110) gives dx 30 > dy 10, so the
                // chart keeps the drag. A move to (105,140) leaves the parent free to scroll.
                if (abs(event.x - touchDownX) >
                    abs(event.y - touchDownY)
                ) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                // Every move still reaches the base chart, whether or not the parent was blocked.
                return super.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchDownX = 0f
                touchDownY = 0f
                if (action == MotionEvent.ACTION_UP) {
                    // Runs before the base chart handles the UP.
                    onTouchChartCallback?.invoke()
                }
                super.onTouchEvent(event)
            }
            else -> {
                super.onTouchEvent(event)
            }
        }
    }

    /**
     * Markers are never drawn, whatever the base chart's setting.
     */
    override fun isDrawMarkersEnabled(): Boolean {
        return false
    }

    override fun isHighlightPerDragEnabled(): Boolean {
        // When dragHighLightLine is false, the base chart's own setting applies; the same holds
        // for taps below.
        return if (dragHighLightLine) {
            true
        } else {
            super.isHighlightPerDragEnabled()
        }
    }

    override fun isHighlightPerTapEnabled(): Boolean {
        return if (dragHighLightLine) {
            true
        } else {
            super.isHighlightPerTapEnabled()
        }
    }

}
