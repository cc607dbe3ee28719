/*
 * Draws a bitmap at reduced alpha and sweeps a diagonal light band across it. When a bitmap is
 * set, each frame copies it into an offscreen layer, cuts that layer with a gradient mask through
 * DST_IN so only the pixels under the mask's opaque band remain, and draws the layer at full
 * opacity over the faded base. An ObjectAnimator on "percent" calls setPercent to slide the mask,
 * and updateAnimation starts or cancels it whenever attachment, visibility or the stopped flag
 * changes.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.AttrRes

class FlashView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var bitmap: Bitmap? = null
    private var maskOffset = 0f
    private var animator: ObjectAnimator? = null
    private var running = false
    private var attached = false
    private var isStoped = false
    /**
     * Lazy, so it is built at the first draw, after viewWidth, viewHeight and the gradient arrays
     * declared below are set. At offsets from -1.5 to 0 view widths, this 2.5-width mask still
     * covers the whole view.
     */
    private val mMaskBitmap: Bitmap by lazy {
        val bitmap = Bitmap.createBitmap(
                (viewWidth * 2.5f).toInt(), viewHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val paint = Paint()
        // The gradient runs from bottom-left to top-right over the middle 30% of the mask width,
        // and CLAMP with stops 0.4–0.8 leaves one narrow opaque diagonal band.
        val gradient = LinearGradient(
                bitmap.width * 0.35f, bitmap.height * 1f,
                bitmap.width * 0.65f, bitmap.height * 0f,
                gradientColors, gradientStops, Shader.TileMode.CLAMP
        )
        paint.shader = gradient
        canvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
        bitmap
    }
    private val mRenderMaskBitmap: Bitmap by lazy {
        Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
    }
    private val mRenderMaskBitmapCanvas: Canvas by lazy {
        Canvas(mRenderMaskBitmap)
    }
    private val gradientColors = intArrayOf(0x00000000, 0xFFFFFFFF.toInt(), 0x00000000)
    private val gradientStops = floatArrayOf(0.4f, 0.6f, 0.8f)
    /**
     * Alpha for the base image only, 0–255; the shimmer layer is drawn without alphaPaint.
     */
    private var srcAlpha = 0x82
    private var duration = 1200
    private val alphaPaint = Paint()
    private val maskPaint = Paint()
    private val viewWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 160f, resources.displayMetrics
    ).toInt()
    private val viewHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 80f, resources.displayMetrics
    ).toInt()

    init {
        alphaPaint.alpha = srcAlpha
        val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        with(maskPaint) {
            isAntiAlias = true
            isDither = true
            isFilterBitmap = true
            setXfermode(xfermode)
        }
    }

    // Called by the ObjectAnimator through the "percent" property.
    fun setPercent(percent: Float) {
        // Maps percent 0..1.5 to -1.5..0 view widths; with viewWidth 320 px, the mask moves from
        // -480 to 0 and carries the band left to right.
        maskOffset = (percent - 1.5f) * viewWidth
        invalidate()
    }

    fun updateAnimation() {
        if (attached && visibility == View.VISIBLE && !isStoped) {
            if (!running) {
                running = true
                // Created once and reused afterward. repeatCount -1 repeats forever, and duration
                // is read only here, so later setDuration calls don't reach an existing animator.
                val animator = this.animator ?: ObjectAnimator.ofFloat(this, "percent", 0f, 1.5f).also {
                    it.interpolator = LinearInterpolator()
                    it.duration = duration.toLong()
                    it.repeatCount = -1
                    this.animator = it
                }
                animator.start()
            }
        } else {
            // When the view is detached, hidden or stopped, this cancels the animator and clears
            // running so a later call can start it again.
            animator?.cancel()
            running = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.attached = true
        updateAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.attached = false
        updateAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Order matters: the faded base first, then the bitmap copied into the layer, then the
        // mask applied over it, then the result drawn on top.
        bitmap?.let {
            canvas.drawBitmap(bitmap!!, 0f, 0f, alphaPaint)
            mRenderMaskBitmapCanvas.drawBitmap(bitmap!!, 0f, 0f, null)
            mRenderMaskBitmapCanvas.drawBitmap(mMaskBitmap, maskOffset, 0f, maskPaint)
            canvas.drawBitmap(mRenderMaskBitmap, 0f, 0f, null)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int
        val height: Int
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        val bitmap = this.bitmap
        // Without a bitmap, the spec sizes are taken as given; with one, its pixel size is used
        // and the specs are ignored.
        if (null == bitmap) {
            width = widthSpecSize
            height = heightSpecSize
        } else {
            width = bitmap.width
            height = bitmap.height
        }
        setMeasuredDimension(width, height)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateAnimation()
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        requestLayout()
    }

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun setImage(resId: Int) {
        if (resId == 0) {
            return
        }
        this.bitmap = BitmapFactory.decodeResource(resources, resId)
        invalidate()
    }

    fun setSrcAlpha(srcAlpha: Int) {
        this.srcAlpha = srcAlpha
        alphaPaint.alpha = srcAlpha
    }

    fun setStoped(stoped: Boolean) {
        isStoped = stoped
        updateAnimation()
    }
}
