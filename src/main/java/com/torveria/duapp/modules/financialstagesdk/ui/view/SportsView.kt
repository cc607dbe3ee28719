/*
 * Draws a gauge-style ring: a fixed 270-degree track with a second arc of sweepAngle degrees drawn
 * over it, both starting at the same point. Each public property setter stores its value and calls
 * invalidate, so the next onDraw uses it. radius stays 0 until onSizeChanged runs, so no visible
 * ring is drawn before the view has a size.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.resource.ResourceStrings

class SportsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : View(context, attrs, defStyleAttr) {

    /**
     * Degrees drawn clockwise from the track start; 270 covers the whole track, and the value is
     * not clamped.
     */
    var sweepAngle: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    private var radius: Float = 0f
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcRect: RectF = RectF()


    /**
     * circle stroke width
     */
    private val strokeWidth: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics)

    /**
     * bottom circle color: 底层circle的颜色
     */
    var bottomCircleColor: Int = Color.parseColor("#c7c7d7")
        set(value) {
            field = value
            invalidate()
        }

    /**
     * top circle color: 顶层circle的颜色
     */
    var topCircleColor: Int = Color.parseColor("#000000")
        set(value) {
            field = value
            invalidate()
        }

    init {
        // resolved only; the results are not used
        Color.parseColor("#14151a")
        ResourceStrings.getString(2131755341)
    }

    /**
     * amount color
     */
    var amountTextColor: Int = Color.parseColor("#e5000000")
        set(value) {
            field = value
            invalidate()
        }

    var amountText: String = "0.00"
        set(value) {
            field = value
            invalidate()
        }

    init {
        paint.textSize =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                100f,
                context.resources.displayMetrics
            )
        paint.textAlign = Paint.Align.CENTER
    }

    private fun setHintText(firstLineText: String) {
        invalidate()
    }

    private fun setHintTextColor(firstLineColor: Int) {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        // Centers the square with integer halves, so a 201 px wide view centers at 100. The
        // vertical extent uses the same width-based radius.
        arcRect.set(
            width / 2 - radius,
            height / 2 - radius,
            width / 2 + radius,
            height / 2 + radius
        )

        paint.color = bottomCircleColor
        // Android measures angles clockwise from 3 o'clock, so starting at 135 and sweeping 270
        // ends at 45, leaving a 90-degree gap at the bottom.
        canvas.drawArc(arcRect, 135f, 270f, false, paint)

        paint.color = topCircleColor
        canvas.drawArc(arcRect, 135f, sweepAngle, false, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Inset by one stroke width so the rounded stroke stays inside the view: a 200 px width
        // with a 12 px stroke gives a radius of 88.
        radius = (width / 2f) - strokeWidth
    }
}
