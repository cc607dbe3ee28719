/*
 * Draws a circular progress ring: a full background circle and, on top, an arc running clockwise
 * from the top whose sweep follows progress from 0 to 100. One stroke Paint draws both, with its
 * color switched before each draw. onSizeChanged computes the radius and arc bounds that onDraw
 * relies on. Each property setter calls invalidate so that changes repaint.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import dimension.DimensionHelper

class CircularProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var progress: Int = 0
        set(value) {
            // Out-of-range values are clamped; for example, 150 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0, 100)
            invalidate() // Redraw on progress change
        }
    private var radius: Float = 0f
    private val bounds = RectF()
    private val strokeWidth: Float = DimensionHelper.applyDimension(context, 1, 2f)

    var backgroundCircleColor: Int = Color.parseColor("#6e6e6e")
        set(value) {
            field = value
            invalidate() // Redraw on color change
        }

    var progressCircleColor: Int =  Color.parseColor("#FFFFFF")
        set(value) {
            field = value
            invalidate() // Redraw on color change
        }

    init {
        // Stroke paint shared by the background circle and the progress arc
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND


    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = paint
        // Draw the background circle
        paint.color = backgroundCircleColor
        canvas.drawCircle(width.toFloat() / 2, height.toFloat() / 2, radius, paint)

        // At zero progress only the background circle is drawn.
        if (progress > 0) {
            // Draw the progress arc
            paint.color = progressCircleColor
            // For example, progress 25 gives a 90-degree sweep, a quarter ring starting from -90,
            // which is the top.
            val sweepAngle = (progress * 360f) / 100
            canvas.drawArc(bounds, -90f, sweepAngle, false, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Calculate the radius and the bounding box for the arcs
        radius = (width.toFloat() / 2) - (strokeWidth / 2)
        bounds.set((width.toFloat() / 2) - radius, (height.toFloat() / 2) - radius, (width.toFloat() / 2) + radius, (height.toFloat() / 2) + radius)
    }

}
