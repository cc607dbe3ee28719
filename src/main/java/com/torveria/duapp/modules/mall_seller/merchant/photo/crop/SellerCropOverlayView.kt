package com.torveria.duapp.modules.mall_seller.merchant.photo.crop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.display.ScreenUtils

/**
 * The crop frame of SellerImageCropActivity: a window of [ratioNumerator]:[ratioDenominator],
 * as wide as the view less a margin on each side (narrower when that would be too tall), centred,
 * with the area around it dimmed. It takes no touches, so the image below can be moved.
 */
class SellerCropOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var ratioNumerator: Int = 1
    var ratioDenominator: Int = 1

    /** The crop window in this view's coordinates; empty until the view is laid out. */
    val cropWindowRect = RectF()

    private val margin = ScreenUtils.dpToPx(16f).toFloat()
    private val maskPaint = Paint().apply { color = Color.parseColor("#99000000") }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = ScreenUtils.dpToPx(1f).toFloat()
    }
    private val maskPath = Path()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateCropWindow()
    }

    private fun updateCropWindow() {
        val availableWidth = width - 2 * margin
        val availableHeight = height - 2 * margin
        if (availableWidth <= 0f || availableHeight <= 0f) {
            cropWindowRect.setEmpty()
            return
        }
        val ratio = ratioNumerator.coerceAtLeast(1).toFloat() / ratioDenominator.coerceAtLeast(1)
        var windowWidth = availableWidth
        var windowHeight = windowWidth / ratio
        if (windowHeight > availableHeight) {
            windowHeight = availableHeight
            windowWidth = windowHeight * ratio
        }
        val left = (width - windowWidth) / 2f
        val top = (height - windowHeight) / 2f
        cropWindowRect.set(left, top, left + windowWidth, top + windowHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (cropWindowRect.isEmpty) return
        maskPath.reset()
        maskPath.fillType = Path.FillType.EVEN_ODD
        maskPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        maskPath.addRect(cropWindowRect, Path.Direction.CW)
        canvas.drawPath(maskPath, maskPaint)
        canvas.drawRect(cropWindowRect, borderPaint)
    }
}
