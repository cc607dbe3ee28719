package com.torveria.duapp.common.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * The placeholder an image shows until it loads: a rounded block of colour; with a scale spec, a
 * lighter mark of the spec's size sits in its middle.
 */
open class DrawableOptions(
    val color: Int = DEFAULT_COLOR,
    val radius: Float = 0f,
    val scale: ScaleSpec? = null,
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var drawAlpha = 255

    override fun draw(canvas: Canvas) {
        val b = bounds
        rect.set(b)
        paint.color = color
        paint.alpha = (color ushr 24) * drawAlpha / 255
        canvas.drawRoundRect(rect, radius, radius, paint)
        val spec = scale ?: return
        val w = b.width() * spec.markWidthFraction
        val h = b.width() * spec.markHeightFraction
        rect.set(b.exactCenterX() - w / 2, b.exactCenterY() - h / 2, b.exactCenterX() + w / 2, b.exactCenterY() + h / 2)
        paint.color = MARK_COLOR
        paint.alpha = (MARK_COLOR ushr 24) * drawAlpha / 255
        canvas.drawRoundRect(rect, h / 8, h / 8, paint)
    }

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /** A new placeholder of the same look. */
    fun newOptions(): DrawableOptions = DrawableOptions(color, radius, scale)

    companion object {
        /** Seed of the cache keys made from a placeholder's corner radius and colour. */
        @JvmField
        val hashSeed: Int = 31
        const val DEFAULT_COLOR = 0xFFF5F5F9.toInt()
        const val MARK_COLOR = 0xFFE6E6EB.toInt()
    }
}
