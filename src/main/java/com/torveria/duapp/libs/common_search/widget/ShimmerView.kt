/*
 * Draws a light placeholder rectangle with a slanted bright band that sweeps from left to right in
 * a loop. startAnimation drives shimmerTranslateX with a ValueAnimator, and each frame rebuilds
 * the gradient shader at the new offset and redraws the view. onDraw paints the base color first
 * and then the gradient over it. The animator is canceled when the view is detached.
 */
package com.torveria.duapp.libs.common_search.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class ShimmerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    val gradientPaint = Paint().apply {
        isAntiAlias = true
    }
    val basePaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#F9F9FB")
    }
    var animator: ValueAnimator? = null
    private var shimmerTranslateX: Float = 0f

    /**
     * The band runs from (offset - w, 0) to (offset + w, height), so it slants. Example: width 200
     * and height 20 give w 60 and extraX 40; at offset 100 the gradient spans x 0 to 120, and
     * CLAMP keeps the transparent ends outside that span.
     */
    fun updateShader() {
        // Width and height are 0 before layout, so no shader is built then.
        if (width <= 0 || height <= 0) {
            return
        }
        val w = width * .3f
        val extraX = height * 2f
        gradientPaint.shader = LinearGradient(
            -extraX + shimmerTranslateX - w,
            0f,
            -extraX + shimmerTranslateX + w,
            height.toFloat(),
            intArrayOf(
                0x00000000,
                Color.parseColor("#B0FFFFFF"),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#B0FFFFFF"),
                0x00000000
            ),
            floatArrayOf(
                0f,
                .4f,
                .5f,
                .6f,
                1f
            ),
            Shader.TileMode.CLAMP
        )
    }

    /**
     * The range puts the band fully off the left edge at the start and off the right edge at the
     * end. Example: width 200 and height 20 give startX -200 and endX 340, crossed linearly in
     * 1500ms and then restarted. If this is called before layout, both ends are 0 and the band
     * does not move.
     */
    fun startAnimation() {
        visibility = VISIBLE
        alpha = 1f
        // Cancels any running animator first, so repeated calls do not stack animators.
        animator?.cancel()
        animator = null

        val w = width * .3f
        val extraX = height * 2f
        val startX = -w - extraX - width * .5f
        val endX = width + extraX + width * .5f
        animator = ValueAnimator.ofFloat(startX, endX).apply {
            duration = 1500
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART

            addUpdateListener {
                shimmerTranslateX = it.animatedValue as Float
                updateShader()
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }

    /**
     * The shader is also rebuilt here, so draws without a running animator match the current size
     * and offset.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), basePaint)
        updateShader()
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), gradientPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
