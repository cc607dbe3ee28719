/*
 * Sizes and draws the text to its tight glyph bounds plus padding, instead of using TextView's
 * line box. Both onMeasure and onDraw rebuild the shared textBounds through updateTextBounds
 * before they use it.
 */
package com.torveria.duapp.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class NoPaddingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val textBounds = Rect()

    private fun updateTextBounds(): String {
        val text = this.text.toString()
        val len = text.length
        this.paint.getTextBounds(text, 0, len, textBounds)

        if (len == 0) {
            textBounds.right = textBounds.left
        }

        textBounds.left -= paddingLeft
        textBounds.top -= paddingTop
        textBounds.right += paddingRight
        textBounds.bottom += paddingBottom

        return text
    }

    override fun onDraw(canvas: Canvas) {
        val text = updateTextBounds()

        // The offsets move the bounds' top-left corner to 0,0, and y is the baseline's distance
        // from the new top. For bounds left 1, top -20, right 50, bottom 5 and no padding, the
        // text is drawn at (-1, 20) in a 49x25 view.
        val xoff = -textBounds.left
        val yoff = -textBounds.top

        val baseline = textBounds.bottom
        textBounds.offset(xoff, yoff)
        val y = textBounds.bottom - baseline

        paint.isAntiAlias = true
        paint.color = currentTextColor
        canvas?.drawText(text, xoff.toFloat(), y.toFloat(), paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        updateTextBounds()
        setMeasuredDimension(textBounds.right - textBounds.left,-textBounds.top + textBounds.bottom)
    }
}
