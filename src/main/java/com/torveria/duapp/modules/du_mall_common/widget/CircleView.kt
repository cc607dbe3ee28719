/*
 * Draws a stroked, anti-aliased circle centred in the view, with colour and stroke width from the
 * CircleView attributes (blue and 1dp by default).
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.torveria.duapp.modules.du_mall_common.R
import app.display.ScreenUtils

class CircleView @JvmOverloads constructor(context: Context, attrs:AttributeSet? =null, defStyleAttr:Int=0) :
    View(context, attrs, defStyleAttr) {

    val paint = Paint()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CircleView)
        val strokeColor = ta.getColor(R.styleable.CircleView_strokeColor, Color.BLUE)
        // The width comes back in pixels; the 1dp default is converted with ScreenUtils.
        val strokeWidth = ta.getDimension(R.styleable.CircleView_strokeWidth, ScreenUtils.dpToPx(1f).toFloat())
        ta.recycle()

        paint.color = strokeColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = (width / 2).toFloat()
        val centerY = (height / 2).toFloat()
        // The radius uses only the width, so a view taller or shorter than it still gets a circle
        // as wide as the view. The inset is a full stroke width although the stroke is centred on
        // the path: width 100 and stroke 4 give radius 46, so the outer edge is 48 from the
        // centre.
        val radius = (width / 2).toFloat() - paint.strokeWidth
        canvas.drawCircle(centerX, centerY, radius, paint)
    }
}
