package com.torveria.duapp.modules.mall_seller.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A horizontal scroll indicator under a horizontal list: a grey track with a dark thumb whose
 * width is the visible share of the list (setRatio) and whose place follows the scroll
 * (setProgress, 0 at the start, 1 at the end).
 */
class RecyclerHIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var ratio = 1f
    private var progress = 0f

    fun setRatio(ratio: Float) {
        this.ratio = if (ratio.isNaN()) 1f else ratio.coerceIn(0f, 1f)
        invalidate()
    }

    fun setProgress(progress: Float) {
        this.progress = if (progress.isNaN()) 0f else progress.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        paint.color = Color.parseColor("#E4E4EF")
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
        val thumbWidth = width * ratio
        val left = (width - thumbWidth) * progress
        paint.color = Color.parseColor("#14151A")
        rect.set(left, 0f, left + thumbWidth, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    companion object {
        @JvmField
        val CLASS_INIT = 0
    }
}
