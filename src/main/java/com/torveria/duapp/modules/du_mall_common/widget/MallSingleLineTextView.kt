package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Description 一行文字
 */
class MallSingleLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    AppCompatTextView(context, attrs) {

    init {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Shrinks the measured width to the width of the first laid-out line plus the horizontal compound
     * padding: text drawn 180 px wide in a 300 px measure ends up 180 px plus that padding. It changes
     * nothing when either width is 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val lineWidth = layout.getLineWidth(0).toInt()
        val w = lineWidth + compoundPaddingLeft + compoundPaddingRight
        if (lineWidth > 0 && measuredWidth > 0 && w != measuredWidth) {
            setMeasuredDimension(w, measuredHeight)
        }
    }
}
