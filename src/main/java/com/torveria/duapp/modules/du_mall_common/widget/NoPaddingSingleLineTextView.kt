/*
 * A single-line text view whose measured width shrinks to the rendered width of its one line,
 * dropping extra space the normal measure left beside the text.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 消除多余的padding,只支持单行
 */
class NoPaddingSingleLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (layout.lineCount != 1) {
            return
        }

        val textWidth = layout.getLineWidth(0).toInt()
        val totalWidth: Int = measuredWidth

        if (totalWidth <= 0) {
            return
        }

        if (totalWidth == textWidth) {
            return
        }
        // Example: measured width 300 with a 240.6px line becomes 240; height is kept, and
        // multi-line text keeps the normal measure.
        setMeasuredDimension(textWidth, measuredHeight)
    }
}
