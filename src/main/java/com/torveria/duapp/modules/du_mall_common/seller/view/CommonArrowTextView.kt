/*
 * Keeps an arrow drawable right after the text, even when the text is cut. After a normal measure,
 * onMeasure builds originalText plus the arrow span and lays it out again with StaticLayoutUtils.
 * If the last line is ellipsized, it drops title characters one at a time, each time adding "..."
 * and the arrow, until that line no longer ellipsizes. Then it sets the result as text and
 * measures again. Nothing changes unless arrowDrawable, originalText and a layout all exist.
 */
package com.torveria.duapp.modules.du_mall_common.seller.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torveria.duapp.modules.du_mall_common.extension.appendDrawableSpan
import com.torveria.duapp.modules.du_mall_common.utils.StaticLayoutUtils

/**
 * @Description : 带箭头的通用TextView
 */
class CommonArrowTextView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attr, defStyleAttr) {

    var originalText: SpannableStringBuilder? = null

    var arrowDrawable: Drawable? = null

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val arrow = arrowDrawable ?: return
        val title = originalText ?: return
        val layout = this.layout ?: return
        // Index of the last line in the first-pass layout; if that layout is empty, this is -1 and
        // the method returns.
        val tailLine = layout.lineCount - 1
        if (tailLine < 0) return
        //直接加
        var spannableText = SpannableStringBuilder().append(title)
        spannableText.appendDrawableSpan(drawable = arrow)
        var staticLayout = StaticLayoutUtils.createStaticLayout(this, spannableText)
        // If the rebuilt text has fewer lines than that index needs, the current text is kept.
        if (tailLine >= staticLayout.lineCount) return
        //判断是否有省略
        val ellipsisCount = staticLayout.getEllipsisCount(tailLine)
        //没有省略，设置v.直接添加
        if (ellipsisCount <= 0) {
            text = spannableText
            // Measures again so the view size matches the text it just set.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        //有省略
        var cutEnd = title.length - ellipsisCount
        if (cutEnd < 0) cutEnd = 0
        while (cutEnd >= 0) {
            val subText = title.subSequence(0, cutEnd)
            spannableText = SpannableStringBuilder().append(subText).append("...")
            spannableText.appendDrawableSpan(drawable = arrow)
            staticLayout = StaticLayoutUtils.createStaticLayout(this, spannableText)
            if (tailLine >= staticLayout.lineCount || staticLayout.getEllipsisCount(tailLine) <= 0) {
                text = spannableText
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                break
            }
            cutEnd--
        }
    }
}
