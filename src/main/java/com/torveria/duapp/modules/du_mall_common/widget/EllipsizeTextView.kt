/*
 * Cuts a text view's content to maxLines and ends it with "...". Before each draw it checks
 * whether the laid-out text runs past maxLines. If so, it replaces the text with the part visible
 * up to the last allowed line, swapping that part's final three characters for the dots, and then
 * draws normally.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.graphics.Canvas
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class EllipsizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * One builder is reused for every truncation and is cleared before each use.
     */
    private val spannableStringBuilder by lazy {
        SpannableStringBuilder()
    }

    override fun onDraw(canvas: Canvas) {
        val layout = layout
        if (layout.lineCount > maxLines) {
            val text = text
            val lineEndOffset = layout.getLineVisibleEnd(maxLines - 1)
            // At least three characters are needed so the cut at lineEndOffset - 3 is not
            // negative.
            if (lineEndOffset >= 3) {
                if (text.length > lineEndOffset) {
                    spannableStringBuilder.clear()
                    // 截断处以换行结尾时不追加省略号
                    if (text is String) {
                        if (text.substring(0, lineEndOffset).endsWith("\n")) {
                            spannableStringBuilder.append(text.subSequence(0, lineEndOffset))
                        } else {
                            // Example: a visible end of 20 keeps characters 0–16 and adds "...",
                            // so the new text is also 20 characters long and a later pass with the
                            // same layout does not cut it again.
                            spannableStringBuilder.append(text.subSequence(0, lineEndOffset - 3)).append("...")
                        }
                    } else {
                        if (text.toString().substring(0, lineEndOffset).endsWith("\n")) {
                            spannableStringBuilder.append(text.subSequence(0, lineEndOffset))
                        } else {
                            spannableStringBuilder.append(text.subSequence(0, lineEndOffset - 3)).append("...")
                        }
                    }
                    setText(spannableStringBuilder)
                }
            }
        }
        super.onDraw(canvas)
    }
}
