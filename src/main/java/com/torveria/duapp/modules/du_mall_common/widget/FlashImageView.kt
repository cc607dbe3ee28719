/*
 * Draws a bitmap at reduced alpha and lays a moving shine over it. The bitmap is copied into an
 * offscreen buffer, and a diagonal white gradient mask is composited onto the copy with DST_IN, so
 * only the band under the gradient survives. The buffer is then drawn over the base image. The
 * mask shifts horizontally by translateX, which setPercent derives from a fraction before
 * invalidating. The buffer and mask sizes come from fixed 160dp by 80dp values, while onMeasure
 * sizes the view to the bitmap.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import app.display.ScreenUtils

class FlashImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bitmap: Bitmap? = null
    private var translateX = 0f


    /**
     * Transparent at both ends with a semi-opaque white band in the middle, with stops at 40%, 60%
     * and 80% of the gradient line.
     */
    private val gradientColors = intArrayOf(Color.TRANSPARENT, Color.argb(180, 255, 255, 255), Color.TRANSPARENT)
    private val gradientPostions = floatArrayOf(0.4f, 0.6f, 0.8f)

    private val bitmapPaint = Paint()
    private val maskPaint = Paint()
    private val dstInMode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

    init {
        // The base bitmap is drawn at alpha 130 of 255, while the overlay is drawn with the mask
        // paint at full alpha.
        bitmapPaint.alpha = 130
        maskPaint.isAntiAlias = true
        maskPaint.isDither = true
        maskPaint.isFilterBitmap = true
    }
    private val viewWidth = ScreenUtils.dpToPx(160f)
    private val viewHeight = ScreenUtils.dpToPx(80f)

    private val maskBitmap: Bitmap by lazy {
        // The mask is 1.5 view widths wide so it can slide across; e.g. 160dp gives 240dp, with
        // the gradient running diagonally from 35% to 65% of that width, top to bottom.
        val maskWidth = (viewWidth * 1.5f).toInt()
        val maskHeight = viewHeight
        val bitmap: Bitmap = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val gradient = LinearGradient(
            maskWidth * 0.35f,
            maskHeight * 0f,
            maskWidth * 0.65f,
            maskHeight * 1f,
            gradientColors,
            gradientPostions,
            Shader.TileMode.CLAMP
        )
        paint.shader = gradient
        canvas.drawRect(0f, 0f, maskWidth.toFloat(), maskHeight.toFloat(), paint)
        bitmap
    }


    private val renderMaskBitmap : Bitmap by lazy {
        Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
    }
    private val renderMaskBitmapCanvas : Canvas by lazy {
        Canvas(renderMaskBitmap)
    }



    private fun setPercent(percent: Float) {
        // Maps a fraction to the mask offset: percent 0 gives -1.5 widths (the mask ends at the
        // left edge), 1.5 gives 0, and 2.5 gives +1 width, past the buffer's right edge.
        translateX = (percent - 1.5f) * viewWidth
        invalidate()
    }

    fun setDuration(ms: Int) {

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        bitmap?.let {

            canvas.drawBitmap(it, 0f, 0f, bitmapPaint)

            // The buffer is reused across frames, so it is cleared before each copy.
            renderMaskBitmapCanvas.drawColor(0, PorterDuff.Mode.CLEAR)
            renderMaskBitmapCanvas.drawBitmap(it, 0f, 0f, maskPaint)
            // DST_IN keeps the copied bitmap only where the mask has alpha; the xfermode is reset
            // before the final draw so the result composites normally over the base.
            maskPaint.xfermode = dstInMode
            renderMaskBitmapCanvas.drawBitmap(maskBitmap, translateX, 0f, maskPaint)
            maskPaint.xfermode = null
            canvas.drawBitmap(renderMaskBitmap, 0f, 0f, maskPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // A set bitmap overrides the parent spec with its exact pixel size; without one the view
        // takes the spec sizes.
        bitmap?.let {
            width = it.width
            height = it.height
        }

        setMeasuredDimension(width, height)
    }

    fun setImage(resId: Int) {
        // Resource id 0 keeps the current bitmap; otherwise a new one is decoded and only
        // invalidate is called, so the measured size holds until the next layout pass.
        if (resId == 0) return
        bitmap = BitmapFactory.decodeResource(resources, resId)
        invalidate()
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        // requestLayout lets onMeasure take the new bitmap's size.
        requestLayout()
    }
}
