/*
 * Sweeps a bitmap across the text as a shine. Setting shineBmp wraps it in a clamped BitmapShader
 * drawn with SRC_ATOP. onSubmit starts a loop in which scheduleNextFrame invalidates and reposts
 * itself every 100 ms while shining. Each onDraw paints the text plainly, paints it again through
 * the shader, then moves the shader right. onClose ends the loop and clears the paint's shader,
 * and initBitmapShader reruns after measure, the first size change and each setText.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import app.log2.AppLogger
import kotlin.math.roundToInt

/**
 * @Description 闪烁效果TextView,通过Bitmap实现闪烁
 */
class WBSShineBitmapTextView @JvmOverloads constructor(
    context: android.content.Context,
    attrs: AttributeSet? = null
) : com.torveria.duapp.common.widget.font.FontText(
    context,
    attrs
), WBSViewListener {
    /**
     * The setter installs the shader on the paint at once, even before onSubmit; a null value
     * keeps the previous shader in place.
     */
    var shineBmp: Bitmap? = null
        set(value) {
            field = value
            value?.apply {
                mShader = android.graphics.BitmapShader(
                    this,
                    android.graphics.Shader.TileMode.CLAMP,
                    android.graphics.Shader.TileMode.CLAMP
                )
            }

            paint.shader = mShader
            paint.xfermode = android.graphics.PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        }
    var shineDurationMs = 1000

    /** 是否闪烁中 */
    private var shining = false
    private val shineDelayMs = 100L
    /**
     * Pixels moved per 100 ms frame: width 300 and duration 1000 give 300 * 100 / 1000 = 30.
     */
    private fun getTranslateXOnce() =
        ((viewWidth * shineDelayMs) / shineDurationMs.toFloat()).toInt()

    private val shineRunnable by lazy {
        Runnable { scheduleNextFrame() }
    }

    /**
     * Repeated closes return early; removing the runnable ends a frame that is already posted.
     */
    override fun onClose() {
        if (!shining) return
        shining = false
        removeCallbacks(shineRunnable)
        mTranslate = 0
        paint.shader = null
        invalidate()
    }

    override fun onSubmit() {
        if (shining) return
        shining = true

        paint.shader = mShader
        scheduleNextFrame()
    }

    private var mShader: BitmapShader? = null
    private var mMatrix: Matrix? = null
    private var mTranslate = 0
    private var mTranslateY = 0

    private fun initBitmapShader() {
        mMatrix = Matrix()

        val text = text ?: return
        val bmp = shineBmp ?: return
        val bounds = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, bounds)
        // Offset that centres the bitmap vertically on the text bounds: bounds 40 px high and a 60
        // px bitmap give 20 - 30 = -10.
        mTranslateY =
            (bounds.height() / 2f - bmp.height / 2f).roundToInt()
        AppLogger.tag("WBSShineTextView")
            .info("[initBitmapShader] text: $text, mTranslateY: $mTranslateY, measuredHeight: ${measuredHeight}, bounds: $bounds")
    }

    private var viewWidth = 0

    private fun scheduleNextFrame() {
        if (!shining) return
        invalidate()// --> onDraw
        postDelayed(shineRunnable, shineDelayMs)
    }

    override fun onDraw(canvas: Canvas) {
        if (mShader == null) {
            super.onDraw(canvas)
            return
        }
        // 这番操作是为了混合原本的文字和Shader的文字
        val oldShader = paint.shader
        val oldXfermode = paint.xfermode
        // The layer confines SRC_ATOP to this view's own drawing, so the shader pass lands only on
        // pixels the plain pass drew.
        val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        // 画原本的文字
        paint.shader = null
        paint.xfermode = null
        super.onDraw(canvas)

        // 画Shader文字效果
        paint.shader = oldShader
        paint.xfermode = oldXfermode
        super.onDraw(canvas)

        canvas.restoreToCount(count)

        // Past 1.5 widths the offset jumps to minus one width: width 300 wraps once it exceeds
        // 450, back to -300, and the shine enters from the left again.
        if (mMatrix != null && shining) {
            mTranslate += getTranslateXOnce()
            if (mTranslate > 1.5 * viewWidth) {
                mTranslate = -viewWidth
            }
            mMatrix?.reset()
            mMatrix?.setTranslate(mTranslate.toFloat(), mTranslateY.toFloat())
            mShader?.setLocalMatrix(mMatrix)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        initBitmapShader()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the first size change sets viewWidth; later ones keep that width.
        if (viewWidth == 0) {
            viewWidth = measuredWidth
            initBitmapShader()
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        initBitmapShader()
    }
}
