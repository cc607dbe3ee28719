/*
 * Justifies multi-line text by drawing each character of every laid-out line itself and spreading
 * the leftover width evenly between characters. It follows the line breaks of the TextView's own
 * layout. A remote boolean can turn this off, and when the layout has not been built yet the view
 * falls back to the parent's single-line drawing. Lines ending in a newline are drawn as they are.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import com.torveria.duapp.common.helper.RemoteConfigHelper
import kotlin.math.ceil

class MallJustifyAlignTextViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MallJustifyAlignTextView(context, attrs, defStyleAttr) {

    /**
     * Read once per view, on the first draw, and true unless the config says otherwise.
     */
    private val enableV2: Boolean by lazy {
        RemoteConfigHelper.getBoolean("du_mall_common",
            "enableMallJustifyAlignTextViewV2",
            true)
    }

    var baselineY: Float = 0f

    override fun onDraw(canvas: Canvas) {
        if (!enableV2) {
            super.onDraw(canvas)
            return
        }

        val layout = layout ?: run {
            super.onDraw(canvas)
            return
        }

        val textPaint: TextPaint = getPaint()
        textPaint.color = currentTextColor
        textPaint.drawableState = drawableState
        // The first baseline is approximated as one text size down from the top; each line then
        // moves it by lineHeight.
        baselineY = textSize

        val fontMetrics = textPaint.fontMetrics
        val textHeightF = ceil((fontMetrics.descent - fontMetrics.ascent).toDouble())
        val textSpan = textHeightF.toFloat().toInt()

        // Example: descent - ascent = 27.3 rounds up to 28, and with spacingMultiplier 1.2 and
        // spacingAdd 2 each line is 28 * 1.2 + 2 = 35.6 px below the last.
        val lineHeight = textSpan * layout.spacingMultiplier + layout.spacingAdd

        val lineCount = layout.lineCount
        for (lineNumber in 0 until lineCount) {

            val lineStart = layout.getLineStart(lineNumber)
            val lineEnd = layout.getLineEnd(lineNumber)
            val lineInnerTextWidth = Layout.getDesiredWidth(text, lineStart, lineEnd, textPaint)

            val paintX = 0f

            val line = text.subSequence(lineStart, lineEnd).toString()

            if (!line.isNullOrEmpty() && line[line.length - 1] != '\n') {
                val width = (getWidth() - lineInnerTextWidth) / (line.length - 1)
                var last = paintX
                for (i in line.indices) {
                    val c = line[i].toString()
                    val cw = Layout.getDesiredWidth(c, textPaint)
                    canvas.drawText(c, last, baselineY, textPaint)
                    // Each character advances by its own measured width plus the shared gap, so
                    // the last glyph ends near the right edge.
                    last += cw + width
                }
            } else {
                canvas.drawText(line, 0f, baselineY, textPaint)
            }

            baselineY += lineHeight
        }
    }

}
