/*
 * Draws a half-ring gauge centred on the bottom middle of the view: a background ring, a gradient
 * arc that sweeps clockwise from the left by progress percent, and a filled triangle turned about
 * the same centre by triangleProgress percent. onSizeChanged must run first, because it builds
 * arcBounds from the size, clears the cached triangle position and creates the paints and the
 * size-dependent SweepGradient. Until then onDraw skips both arcs. The setters store the new value
 * and invalidate, and some of them also patch the paints.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.SizeF
import android.view.View
import kotlin.math.cos
import kotlin.math.sin
import app.display.ScreenUtils

open class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var sweepGradient: SweepGradient? = null
    /**
     * This setter updates only progressPaint, and it reuses whatever gradient initPaints last
     * built.
     */
    var circleStrokeWidth: Int = ScreenUtils.dpToPx(17)
        set(value) {
            field = value
            progressPaint.strokeWidth = value.toFloat()
            progressPaint.style = Paint.Style.STROKE
            progressPaint.shader = sweepGradient
            invalidate()
        }
    var arcBounds: RectF? = null
    var trianglePos: SizeF? = null
    var progress: Int = 100
        set(value) {
            field = value
            invalidate()
        }
    var triangleWidth: Int = ScreenUtils.dpToPx(10)
        set(value) {
            field = value
            trianglePos = null
            invalidate()
        }
    var triangleProgress: Int = 100
        set(value) {
            field = value
            invalidate()
        }

    /** The running progress animation, kept so that its owner can cancel it. */
    var progressAnimator: ValueAnimator? = null
    var triangleMargin: Int = ScreenUtils.dpToPx(2)
        set(value) {
            field = value
            invalidate()
        }
    var triangleColor: Int = Color.parseColor("#01C2C3")
        set(value) {
            field = value
            initPaints()
            invalidate()
        }
    var circleBkgColor: Int = Color.parseColor("#F5F5F5")
        set(value) {
            field = value
            bkgPaint.color = value
            invalidate()
        }

    /**
     * The colours pair up with gradientPositions: 0 to 0.5 is the lower half of the sweep, which
     * lies below the view, and from 0.5 each pair of stops repeats one colour up to the next
     * tenth, giving five flat 36° bands across the visible upper half.
     */
    val gradientColors = intArrayOf(
        Color.parseColor("#FF0000"), Color.parseColor("#0000FF"),
        Color.parseColor("#F0F0F0"), Color.parseColor("#F0F0F0"),
        Color.parseColor("#E4F9F9"), Color.parseColor("#E4F9F9"),
        Color.parseColor("#D9F8F8"), Color.parseColor("#D9F8F8"),
        Color.parseColor("#CBF6F6"), Color.parseColor("#CBF6F6"),
        Color.parseColor("#ABF1F1"), Color.parseColor("#ABF1F1")
    )
    val gradientPositions = floatArrayOf(
        0f, 0.4999999f, 0.5f, 0.5999999f, 0.6f, 0.6999999f, 0.7f, 0.7999999f,
        0.8f, 0.8999999f, 0.9f, 1f
    )

    val bkgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val trianglePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)


    /**
     * Cached after the first call and reset by the triangleWidth setter and onSizeChanged. With
     * width 600, height 300 and triangleWidth 30, this gives (15, 300): left of the ring center, on
     * its horizontal line.
     */
    private fun getTriangleCenterPos(): SizeF {
        trianglePos?.let {
            return it
        }
        // The distance from the ring centre is height minus half the triangle width, so the
        // triangle rides just outside the ring.
        return SizeF(width / 2f - (height - triangleWidth / 2f), height.toFloat())
            .apply { trianglePos = this }
    }

    /**
     * Progress is clamped to 0..100 and mapped onto half a turn, so 50 gives 90°, which is the top
     * of the ring.
     */
    private val circleAngle get() = 180f * progress.coerceIn(0..100) / 100

    private val triangleAngle get() = 180f * triangleProgress.coerceIn(0..100) / 100


    fun initPaints() {
        sweepGradient = SweepGradient(width / 2f, height.toFloat(), gradientColors, gradientPositions)
        bkgPaint.apply {
            color = circleBkgColor
            strokeWidth = circleStrokeWidth.toFloat()
            style = Paint.Style.STROKE
        }
        progressPaint.apply {
            strokeWidth = circleStrokeWidth.toFloat()
            style = Paint.Style.STROKE
            shader = sweepGradient
        }
        trianglePaint.apply {
            style = Paint.Style.FILL
            color = triangleColor
        }
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height.toFloat()
        arcBounds?.let {
            canvas.drawArc(it, 0f, 360f, false, bkgPaint)
            canvas.save()
            // A start of 180° is the left end, and positive sweeps go clockwise on screen, so the
            // arc climbs over the top.
            canvas.drawArc(it, 180f, circleAngle, false, progressPaint)
            canvas.restore()
        }

        val trianglePos = getTriangleCenterPos()
        canvas.save()
        // At 0 the triangle sits at the left end of the horizontal line, and at 100 it has turned
        // 180° to the right end.
        canvas.rotate(triangleAngle, cx, cy)
        with(trianglePos) {
            // Inside with(trianglePos), width and height are the SizeF's x and y, not the view's
            // size.
            val centerX = width
            val centerY = height
            val halfLen = triangleWidth / 2f

            // The vertices lie on a circle of radius halfLen, 120° apart. With halfLen 15 they are
            // (x+15, y) and (x-7.5, y±13).
            val path = Path()
            path.moveTo(centerX + halfLen, centerY)
            // 等边三角形，一个顶点指向右侧
            path.lineTo(
                centerX - cos(Math.toRadians(60.0)).toFloat() * halfLen,
                centerY +  sin(Math.toRadians(60.0)).toFloat() * halfLen
            )
            path.lineTo(
                centerX - cos(Math.toRadians(60.0)).toFloat() * halfLen,
                centerY -  sin(Math.toRadians(60.0)).toFloat() * halfLen
            )
            path.close()

            canvas.drawPath(path, trianglePaint)
        }
        canvas.restore()
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The padding reserves room for the triangle and the margin outside the half stroke. With
        // w 600, h 300, triangleWidth 30, margin 6 and stroke 50, the padding is 61, the radius is
        // 239 and the outer edge is at 264. The triangle's nearest vertex is at 270, leaving the 6
        // px margin.
        val padding = triangleWidth + triangleMargin + circleStrokeWidth / 2f
        // The bottom is at twice the height, so the ellipse centre lands on (w/2, h). The shape is
        // a circle only when the width is twice the height.
        arcBounds = RectF(padding, padding, w - padding, h * 2f - padding)
        trianglePos = null
        initPaints()
        invalidate()
    }
}
