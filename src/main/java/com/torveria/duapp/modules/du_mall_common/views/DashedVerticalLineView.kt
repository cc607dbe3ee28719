/*
 * Draws a dashed vertical line down the horizontal centre of the view, from the top edge to the
 * bottom edge. Colour, width, dash and gap are public properties kept in dp, and each setter
 * stores the value and calls invalidate so onDraw repaints. Width is converted to pixels when it
 * is set, while dash and gap are converted on every draw.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class DashedVerticalLineView : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG) // 使用ANTI_ALIAS_FLAG提高绘制质量
    private val path = Path()

    // 可配置的属性
    var lineColor: Int = Color.parseColor("#AAAABB")
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }
    var lineWidth: Float = 0.6f // 单位：dp
        set(value) {
            field = value
            paint.strokeWidth = value * context.resources.displayMetrics.density
            invalidate()
        }
    var dashLength: Float = 2f // 虚线段长度，单位：dp
        set(value) {
            field = value
            invalidate()
        }
    var dashGap: Float = 2f // 虚线间距长度，单位：dp
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Property initializers do not run the custom setters, so the paint gets its first colour and
     * stroke width here.
     */
    init {
        initPaint()
    }

    private fun initPaint() {
        paint.apply {
            style = Paint.Style.STROKE
            color = lineColor
            strokeWidth = lineWidth * context.resources.displayMetrics.density
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val density = context.resources.displayMetrics.density
        val dashLengthPx = dashLength * density
        val gapLengthPx = dashGap * density
        // For example, with the 2dp defaults on a density of 3 the pattern is a 6px dash and a 6px
        // gap, starting at phase 0 at the top.
        paint.pathEffect = DashPathEffect(floatArrayOf(dashLengthPx, gapLengthPx), 0f)
        val centerX = width / 2f
        path.reset()
        path.moveTo(centerX, 0f)
        path.lineTo(centerX, height.toFloat())
        canvas.drawPath(path, paint)
    }
}
