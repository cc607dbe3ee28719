/*
 * Draws the text as one line by hand, without calling the TextView's own drawing, with its
 * baseline one text size below the top padding. Text wider than the content area is cut to a
 * prefix that reaches or passes the right padding edge, so its end may spill outside.
 */
package com.torveria.duapp.modules.share.view

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 可以控制view在clipChildren区域内的TextView
 */
class TextViewInClipChildren @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(
    context,
    attrs,
    defStyleAttr
) {

    override fun onDraw(canvas: Canvas) {
        paint.apply {
            color = currentTextColor
            drawableState = getDrawableState()
        }
        val textLen = text.length
        val lineLen = Layout.getDesiredWidth(text, paint)
        val width = width - paddingStart - paddingEnd
        if (lineLen <= width) {//宽度小于TextView宽度X，绘制text
            canvas.drawText(
                text, 0, textLen,
                paddingStart.toFloat(), paint.textSize +
                        paddingTop, paint
            )
        } else {//超过TextView宽度，超过部分绘制在X外部
            var lineText: CharSequence? = null
            // Grows the prefix one character at a time and stops at the first one at least as wide
            // as the content; e.g. with 100 px free and prefix widths 90, 98, 104, the 104 px
            // prefix is drawn.
            for (i in 0 until textLen) {
                lineText = text.subSequence(0, i)
                val lineLens = Layout.getDesiredWidth(
                    lineText,
                    paint
                )
                if (lineLens >= width) {
                    break
                }
            }
            if (lineText != null) {
                canvas.drawText(
                    lineText, 0, lineText.length,
                    paddingStart.toFloat(), paint.textSize +
                            paddingTop, paint
                )
            }
        }
    }
}
