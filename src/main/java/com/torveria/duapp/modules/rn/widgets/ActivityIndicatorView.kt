/*
 * Draws a spinner of twelve round-capped spokes around the view's centre, each spoke a fading copy
 * of one color. The init block reads spinning, color, start angle and stroke width from styled
 * attributes and builds the alpha gradient, and setColor rebuilds it. While the view is attached
 * and spinning, ticker reposts itself on the main-looper handler every 50 ms, advancing startAngle
 * and invalidating so onDraw redraws at the new angle.
 */
package com.torveria.duapp.modules.rn.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class ActivityIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Loading的颜色
     */
    @JvmField
    var color = Color.argb(255, 255, 255, 255)
    /**
     * Zero makes onDraw derive a width from the radius on the first draw and store it.
     */
    @JvmField
    var strokeWidth = 0f
    /**
     * 初始角度
     */
    @JvmField
    var startAngle = 0
    /**
     * 每次旋转刷新的角度
     */
    @JvmField
    val angleStep = 30

    /**
     * 12个渐变叶片颜色
     */
    @JvmField
    val colors = IntArray(12)
    /**
     * Read once from styled attribute index 0, default true; within this class only
     * onAttachedToWindow checks it.
     */
    @JvmField
    val spinning: Boolean
    @JvmField
    val paint: Paint

    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * 30 degrees per 50 ms is a full turn every 600 ms; sin and cos make only startAngle modulo
     * 360 matter.
     */
    @JvmField
    val ticker: Runnable = object : Runnable {
        override fun run() {
            startAngle += angleStep
            invalidate()
            handler.postDelayed(this, 50)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (spinning) {
            // Removing first keeps a single repost chain; a second chain would double the turning
            // speed.
            handler.removeCallbacks(ticker)
            handler.post(ticker)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(ticker)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = (width / 2.0).toInt()
        val centerY = (height / 2.0).toInt()
        // Half the smaller padded side: a 100 by 80 view with no padding gives 40.
        val radius = 0.5f * (width - paddingLeft - paddingRight).coerceAtMost(height - paddingTop - paddingBottom)

        if (strokeWidth == 0f) {
            // A radius of 40 gives 20 times cos 15 degrees, halved: about 9.66.
            strokeWidth = (Companion.cosOffset(radius / 2f, angleStep / 2) / 2f)
        }
        paint.strokeWidth = strokeWidth
        var i = 0
        val colorsLength = colors.size
        while (i < colorsLength) {
            paint.color = colors[i]
            // Spoke i points at startAngle minus 30i degrees and ends half a stroke short of the
            // radius, so its round cap stays inside; spoke 0 gets the full-alpha color.
            canvas.drawLine(
                centerX + Companion.cosOffset(radius / 2f, -angleStep * i + startAngle),
                centerY + ((radius / 2f) * sin((-angleStep * i + startAngle) * PI / 180)).toFloat(),
                centerX + Companion.cosOffset(radius - strokeWidth / 2f, -angleStep * i + startAngle),
                centerY + ((radius - strokeWidth / 2f) * sin((-angleStep * i + startAngle) * PI / 180)).toFloat(),
                paint
            )
            i++
        }
    }

    /**
     * 设置Loading的颜色
     * @param color
     */
    fun setColor(color: Int) {
        // The field alone doesn't drive drawing; onDraw uses only the colors array rebuilt below.
        this.color = color
        val a2 = Color.alpha(color)
        // Each spoke drops alpha by a twelfth: alpha 255 gives fs 21 and alphas 255, 234, down to
        // 24, never below zero.
        val fs = a2 / 12
        for (i in 0..11) {
            colors[i] = Color.argb(a2 - fs * i, Color.red(color), Color.green(color), Color.blue(color))
        }
        invalidate()
    }

    /**
     * 设置初始角度
     * @param start
     */
    fun setStartAngle(start: Int) {
        // There is no invalidate here; the new angle shows at the next draw.
        startAngle = start
    }

    /**
     * 旋转线的线宽
     * @param width float
     */
    fun setStrokeWidth(width: Float) {
        strokeWidth = width
    }

    companion object {
        @JvmStatic
        fun cosOffset(radius: Float, angle: Int): Float {
            return (radius * cos(angle * PI / 180)).toFloat()
        }
    }

    init {
        // 属性顺序: 0 是否旋转, 1 颜色, 2 初始角度, 3 线宽
        val a = context.obtainStyledAttributes(
            attrs,
            intArrayOf(2130968619, 2130968620, 2130968621, 2130968622),
            defStyleAttr,
            0
        )
        color = a.getColor(1, color)
        startAngle = a.getInt(2, startAngle)
        strokeWidth = a.getDimension(3, strokeWidth)
        spinning = a.getBoolean(0, true)
        a.recycle()

        paint = Paint(Paint.ANTI_ALIAS_FLAG)

        // The gradient is built here from the color read above; setColor rebuilds it.
        val a2 = Color.alpha(color)
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        val fs = abs(a2.toDouble()).toInt() / 12
        for (i in 0..11) {
            colors[i] = Color.argb(a2 - fs * i, r, g, b)
        }
        paint.strokeCap = Paint.Cap.ROUND
    }
}
