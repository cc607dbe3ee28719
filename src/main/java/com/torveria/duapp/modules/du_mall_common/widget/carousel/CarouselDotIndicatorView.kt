/*
 * Draws a horizontal row of slanted dots for a carousel, with the selected dot in a different
 * color. setCount changes how many dots there are, which changes the width, so it triggers both a
 * new measure and a redraw. setSelectedIndex only changes which dot is highlighted, so it only
 * redraws.
 */
package com.torveria.duapp.modules.du_mall_common.widget.carousel

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.display.ScreenUtils

class CarouselDotIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var dotCount: Int = 0
        private set
    private var selectedIndex: Int = 0

    private val dotWidth = ScreenUtils.dpToPx(3.5f)
    private val dotHeight = ScreenUtils.dpToPx(3)
    private val dotSpacing = ScreenUtils.dpToPx(6)
    private val slantOffset = ScreenUtils.dpToPx(1).toFloat()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        pathEffect = CornerPathEffect(ScreenUtils.dpToPx(0.5f).toFloat())
    }
    private val path = Path()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (dotCount <= 0) {
            setMeasuredDimension(0, 0)
            return
        }
        // Width is an exact fit with no padding: for example, 3 dots take 3 dot widths plus 2
        // gaps.
        val w = dotWidth * dotCount + dotSpacing * (dotCount - 1).coerceAtLeast(0)
        setMeasuredDimension(w, dotHeight)
    }

    override fun onDraw(canvas: Canvas) {
        if (dotCount <= 0) return

        val w = dotWidth.toFloat()
        val h = dotHeight.toFloat()
        val spacing = dotSpacing.toFloat()
        val c = slantOffset
        for (i in 0 until dotCount) {
            // Each dot's left edge steps by one width plus one gap, so no spacing follows the last
            // dot.
            val left = i * (w + spacing)
            val right = left + w

            paint.color = if (i == selectedIndex) -5592389 else -1644821

            // 每个圆点绘制为带倾斜的平行四边形
            path.reset()
            // The top edge runs from left+c to right and the bottom edge from left to right-c, so
            // each dot leans right.
            path.moveTo(left + c, 0f)
            path.lineTo(right, 0f)
            path.lineTo(right - c, h)
            path.lineTo(left, h)
            path.close()

            canvas.drawPath(path, paint)
        }
    }

    fun setCount(value: Int) {
        // Count is clamped to 0..15. An unchanged count returns early and skips layout.
        val newCount = value.coerceAtLeast(0).coerceAtMost(15)
        if (dotCount == newCount) return
        dotCount = newCount
        // If the row shrinks, a selection past the new end falls back to the first dot.
        if (selectedIndex >= dotCount) {
            selectedIndex = 0
        }
        requestLayout()
        invalidate()
    }

    fun setSelectedIndex(index: Int) {
        // Calls made while there are no dots are dropped rather than saved for a later setCount.
        if (dotCount <= 0) return
        val newIndex = index.coerceIn(0, dotCount - 1)
        if (selectedIndex == newIndex) return
        selectedIndex = newIndex
        invalidate()
    }
}
