/*
 * Text view that draws a 1dp line in a fixed grey across its vertical middle, on top of the text
 * that has already been drawn.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import app.display.ScreenUtils

class DefaultTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context,attrs,defStyleAttr) {
    private val paint = Paint().apply {
        color = Color.parseColor("#aaaabb")
        strokeWidth = ScreenUtils.dpToPx(1).toFloat()
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after super.onDraw so it lies over the text; it starts 10dp in from the left and
        // reaches the right edge.
        canvas?.drawLine(ScreenUtils.dpToPx(10).toFloat(), height / 2f, width.toFloat(), height / 2f, paint)
    }
}
