/*
 * Draws banner page indicators as a row of rounded rectangles, with the current page wider and in
 * the selected color. onMeasure sizes the view to that row, and onDraw lays the rectangles out
 * left to right from the shared config. With one page or none, both methods stop after the base
 * call.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.youth.banner.indicator.BaseIndicator

class IMCBannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseIndicator(context, attrs, defStyle) {
    init {
        mPaint.style = Paint.Style.FILL
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val indicatorSize = config.indicatorSize
        // A single page or no page needs no indicator.
        if (indicatorSize <= 1) return

        var left = 0f
        for (i in 0 until indicatorSize) {
            mPaint.color = if (config.currentPosition == i) config.selectedColor else config.normalColor

            val indicatorWidth = if (config.currentPosition == i) config.selectedWidth else config.normalWidth

            canvas.drawRoundRect(
                RectF(
                    left.toFloat(),
                    0f,
                    (left + indicatorWidth).toFloat(),
                    config.height.toFloat()
                ), config.radius.toFloat(), config.radius.toFloat(), mPaint
            )
            // The next rectangle starts after this one's width plus the gap.
            left += (indicatorWidth + config.indicatorSpace).toFloat()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val indicatorSize = config.indicatorSize
        if (indicatorSize <= 1) return

        // One gap is counted per indicator, including one after the last rectangle. For 4
        // indicators with space 5, normal width 10 and selected width 20, the width is 20 + 30 +
        // 20 = 70.
        val indicatorSpace = config.indicatorSpace * indicatorSize
        // every indicator but the selected one has the normal width
        val normalSpace = (indicatorSize - 1) * config.normalWidth
        setMeasuredDimension(
            normalSpace + indicatorSpace + config.selectedWidth,
            config.height
        )
    }
}
