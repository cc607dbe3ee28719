/*
 * Draws the text on a single line by itself, without calling the TextView's own drawing, and
 * stretches letter spacing so the trimmed text fills the measured width. The baseline is placed so
 * the text is centred vertically. Line breaks are not handled. MallJustifyAlignTextViewV2 builds
 * on this class and falls back to this drawing.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

@Deprecated(message = "部分记性存在兼容性问题，内容展示被截断且不支持多行，使用 MallJustifyAlignTextViewV2 替代")
open class MallJustifyAlignTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint()

    init {
        paint.isAntiAlias = true
    }

    /**
     * The private paint copies the TextView's current size and colour on every draw, so later
     * changes to text size or colour are picked up.
     */
    override fun onDraw(canvas: Canvas) {
        paint.textSize = textSize
        paint.color = currentTextColor
        val content = text.trim().toString()
        val viewCenter = height / 2
        val textHeightCenter = (paint.descent() + paint.ascent()) / 2
        // ascent is negative, so (descent + ascent) / 2 is the offset from the baseline to the
        // middle of the glyphs. Subtracting it puts that middle at height / 2.
        val y = viewCenter - textHeightCenter.toFloat()
        val width = measuredWidth.toFloat()
        // The paint keeps its spacing from the last draw, so it is reset first, so that
        // measureText returns the natural, unspaced width.
        paint.letterSpacing = 0f
        val measureText = paint.measureText(content)
        var letterSpacing = 0f
        if (!TextUtils.isEmpty(content) && content.length > 1) {
            // Paint letter spacing is in ems, so the spare width is split over the length - 1 gaps
            // and divided by the text size. Example: width 300, text 200 px, 5 characters, size 20
            // gives 100 / 4 / 20 = 1.25 em, which is 25 px per gap.
            letterSpacing = (width - measureText) / (content.length - 1) / paint.textSize
        }
        // Shifts left by half of one gap in pixels (12.5 px in the example), so that the first
        // glyph lines up with the left edge once spacing is applied.
        canvas.translate(-letterSpacing * textSize / 2, 0f)
        paint.letterSpacing = letterSpacing
        canvas.drawText(content, 0f, y, paint)
    }

}
