/*
 * Draws a small filled circle over this row layout, after its children, next to the child with id
 * tvName when redDotVisible is set. setShowRedDot stores the flag and posts an invalidate, so the
 * next dispatchDraw picks it up. The paint is built lazily on first draw.
 */
package com.torveria.duapp.modules.du_mall_common.widget.search

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melnetec.seller.R
import app.display.ScreenUtils

class SearchFilterItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read on every dispatchDraw, but assigning it directly does not trigger a redraw, so changes
     * made without setShowRedDot appear only at the next draw.
     */
    var redDotVisible = false

    private val dotRadius: Float = ScreenUtils.dpToPx(3).toFloat()
    private val dotOffsetX = ScreenUtils.dpToPx(14)
    private val dotOffsetY = -ScreenUtils.dpToPx(2)
    private val dotPaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, 2131099862)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!redDotVisible) {
            return
        }
        val textView = findViewById<TextView>(R.id.tvName) ?: return

        // The dot sits to the right of the name, slightly above its top edge
        val dotCX = textView.right + dotOffsetX
        val dotCY = textView.top + dotOffsetY
        // Adding the radius makes the offsets mark the circle's top-left corner. With 3 px per dp,
        // a right edge of 100 and a top of 20 give a centre of (151, 23) and a radius of 9.
        canvas.drawCircle(dotCX + dotRadius , dotCY + dotRadius, dotRadius, dotPaint)
    }

    fun setShowRedDot(value: Boolean) {
        redDotVisible = value
        postInvalidate()
    }
}
