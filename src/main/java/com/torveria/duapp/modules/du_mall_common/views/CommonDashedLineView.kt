/*
 * Draws a horizontal dashed line across the vertical middle of the view, between its start and end
 * padding. The color is fixed at construction.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import app.display.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * The third parameter is a color, not a style attribute. The overloads are therefore (Context),
 * (Context, AttributeSet) and (Context, AttributeSet, color).
 */
class CommonDashedLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @ColorInt lineColor:Int = Color.parseColor("#AAAABB")
) : View(context,attrs) {
    private val paint = Paint().apply {
        color = lineColor
        strokeWidth = ScreenUtils.dpToPx(1f).toFloat()
        style = Paint.Style.STROKE
        // The dash pattern is 1dp on, 1dp off, 2dp on, 1dp off, repeating every 5dp. At density 3
        // that is 3, 3, 6 and 3 px.
        pathEffect = DashPathEffect(
            floatArrayOf(
                ScreenUtils.dpToPxRounded(1f).toFloat(), ScreenUtils.dpToPxRounded(1f).toFloat(), SizeUtils.dp2px(2f).toFloat(), ScreenUtils.dpToPxRounded(1f).toFloat()
            ),
            0f
        )
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The line is drawn at the current size, so it follows layout changes. Padding shortens it
        // at each end.
        canvas.drawLine(paddingStart.toFloat(),(height/2f),width.toFloat() - paddingEnd.toFloat(),
            (height/2f),paint)

    }

}
