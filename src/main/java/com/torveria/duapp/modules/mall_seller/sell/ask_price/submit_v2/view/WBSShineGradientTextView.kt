/*
 * Runs the same 100 ms shine loop as the bitmap variant, but with a LinearGradient that goes from
 * text colour to shineColor and back to text colour across the view's diagonal. The gradient and
 * matrix are built on the first size change that has a positive width. Until then, onSubmit sets a
 * null shader and onDraw moves nothing; that size change installs the gradient if shining has
 * already started.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.annotation.ColorInt

/**
 * @Description 闪烁效果TextView,通过LinearGradient实现渐变闪烁
 */
class WBSShineGradientTextView @JvmOverloads constructor(
    context: android.content.Context,
    attrs: AttributeSet? = null
) : com.torveria.duapp.common.widget.font.FontText(
    context,
    attrs
), WBSViewListener {
    /** 微闪效果的颜色 */
    @ColorInt
    var shineColor: Int = android.graphics.Color.parseColor("#00FEFF")
    var shineDurationMs = 1000

    /** 是否闪烁中 */
    private var shining = false
    private val shineDelayMs = 100L
    /**
     * Step per frame: width 200 with duration 500 gives 200 * 100 / 500 = 40 px.
     */
    private fun getTranslateXOnce() =
        ((viewWidth * shineDelayMs) / shineDurationMs.toFloat()).toInt()

    private val shineRunnable by lazy {
        Runnable { scheduleNextFrame() }
    }

    override fun onClose() {
        if (!shining) return
        shining = false
        removeCallbacks(shineRunnable)
        mTranslate = 0
        paint.shader = null
        invalidate()
    }

    /**
     * A second call while shining returns at once, so only one frame chain is ever posted.
     */
    override fun onSubmit() {
        if (shining) return
        shining = true

        paint.shader = mGradient
        scheduleNextFrame()
    }

    private var mGradient: LinearGradient? = null
    private var mMatrix: Matrix? = null
    private var mTranslate = 0

    private var viewWidth = 0

    /** One shine frame and the next one scheduled (the frame runnable's step). */
    fun startShine() = scheduleNextFrame()

    private fun scheduleNextFrame() {
        if (!shining) return
        invalidate()// --> onDraw
        postDelayed(shineRunnable, shineDelayMs)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only the local matrix changes, so the gradient slides without being rebuilt, and it
        // wraps past 1.5 widths back to minus one width.
        if (mMatrix != null && shining) {
            mTranslate += getTranslateXOnce()
            if (mTranslate > 1.5 * viewWidth) {
                mTranslate = -viewWidth
            }
            mMatrix?.setTranslate(mTranslate.toFloat(), 0f)
            mGradient?.setLocalMatrix(mMatrix)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (viewWidth == 0) {
            viewWidth = measuredWidth
            // A width of 0 leaves viewWidth at 0, so the next size change tries again.
            if (viewWidth <= 0) return
            mGradient = LinearGradient(
                0f,
                0f,
                viewWidth.toFloat(),
                measuredHeight.toFloat(),
                intArrayOf(
                    currentTextColor,
                    shineColor,
                    currentTextColor,
                ),
                null,
                android.graphics.Shader.TileMode.CLAMP
            )
            // Catches an onSubmit that ran before the gradient existed.
            if (shining) {
                paint.shader = mGradient
            }

            mMatrix = Matrix()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
