/*
 * Draws one vertical dashed line, centered horizontally and running from the top padding down to
 * the bottom padding. The init block sets the paint's stroke width and its 2 dp on, 2 dp off dash
 * pattern. onSizeChanged attaches a vertical gradient shader sized to the current height. onDraw
 * rebuilds the shared path on every draw before stroking it.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.display.ScreenUtils

class CommonVerticalDashedLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    lineColor: Int = Color.parseColor("#7F7F8E"),
) : View(context, attrs) {

    /**
     * Both gradient ends take lineColor, so the shader gives one uniform color over the whole
     * height.
     */
    private val startColor: Int = lineColor
    private val endColor: Int = lineColor

    private val paint = Paint()
    private val path: Path

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero height skips building the shader, since its end point would equal its start
        // point.
        if (height > 0) {
            paint.shader = LinearGradient(
                0F, 0F, 0F, height.toFloat(),
                startColor, endColor, Shader.TileMode.CLAMP
            )
        }
    }

    init {
        paint.strokeWidth = ScreenUtils.dpToPx(0.5f).toFloat()
        paint.style = Paint.Style.STROKE
        val intervals = floatArrayOf(
            ScreenUtils.dpToPxRounded(2.toFloat()).toFloat(),
            ScreenUtils.dpToPxRounded(2.toFloat()).toFloat()
        )
        paint.pathEffect = DashPathEffect(intervals, 0f)
        path = Path()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        val centerX = width / 2F
        path.moveTo(centerX, paddingTop.toFloat())
        path.lineTo(centerX, height.toFloat() - paddingBottom)
        canvas.drawPath(path, paint)
    }

}
