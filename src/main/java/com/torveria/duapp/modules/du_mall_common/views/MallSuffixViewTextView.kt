/*
 * Lays out a text so that a suffix view added by the caller follows directly after its last
 * visible line. The text is split between textView on top, which holds the leading lines, and the
 * single-line suffixTextView inside container. suffixTextView sits in a packed chain with
 * suffixContainer, so the suffix hugs the end of that line. On every pass, onMeasure decides the
 * split from text, maxLines and expanded: it measures once to learn the line layout, reassigns the
 * lines and measures again. It then sets container's top margin from suffixOffset or, when the A/B
 * flag is on, from the line spacing derived in adjustLineSpacing.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.libs.layout.dsl.builder.addFrameLayout
import com.torveria.duapp.libs.layout.dsl.builder.addTextView
import com.torveria.duapp.libs.layout.dsl.builder.wrapConstraintLayout
import com.torveria.duapp.libs.layout.dsl.helper.assignNewId
import com.torveria.duapp.libs.layout.dsl.helper.bottomToBottomOf
import com.torveria.duapp.libs.layout.dsl.helper.endToEndOf
import com.torveria.duapp.libs.layout.dsl.helper.endToStartOf
import com.torveria.duapp.libs.layout.dsl.helper.horizontalBias
import com.torveria.duapp.libs.layout.dsl.helper.horizontalChainStyle
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.marginTop
import com.torveria.duapp.libs.layout.dsl.helper.startToEndOf
import com.torveria.duapp.libs.layout.dsl.helper.startToStartOf
import com.torveria.duapp.libs.layout.dsl.helper.topToTopOf
import com.torveria.duapp.modules.du_mall_common.extension.show
import app.display.dp
import kotlin.math.abs

/**
 * 用父布局来管理TextView和suffixTextView的显示
 *
 */
class MallSuffixViewTextView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attr, defStyleAttr) {

    /**
     * Holds every line except the one that shares a row with the suffix; it is GONE when all the
     * text fits on the suffix row.
     */
    val textView = AppCompatTextView(context).apply {
        setTag(R.id.du_trans_forbid, "true")
        assignNewId()
    }

    /**
     * Single-line, end-ellipsized holder for the last shown line; onMeasure rewrites its text on
     * every pass.
     */
    val suffixTextView = AppCompatTextView(context).apply {
        setTag(R.id.du_trans_forbid, "true")
        assignNewId()
    }

    /**
     * Second row of this vertical layout; updateSuffixMargin and adjustLineSpacing tune its top
     * margin, which is the gap below textView.
     */
    private val container = ConstraintLayout(context).apply {
        assignNewId()
    }

    /**
     * Callers add their suffix views here; onMeasure sets its left padding to suffixPadding only
     * when the suffix shares a row with text.
     */
    val suffixContainer = FrameLayout(context).apply {
        assignNewId()
    }

    /**
     * Read once at construction; only the value "1" turns on the measured line-spacing path and
     * keeps font padding on both text views.
     */
    private val suffixViewOptEnabled =
        AbTestManager.getStringValue("ab_557_suffix_view_opt", "0") == "1"

    //使用方预设的后缀内部间距
    var suffixPadding: Int = 0

    //使用方预设的后缀向上的偏移量
    var suffixOffset: Int = 0

    /**
     * text, maxLines and expanded are plain fields read only in onMeasure, so callers must request
     * a layout themselves after changing them.
     */
    var text = ""

    var maxLines = Integer.MAX_VALUE

    /**
     * When true, the whole text is shown unless it runs past maxLines, in which case textView
     * keeps maxLines-1 lines and the rest is ellipsized on the suffix row.
     */
    var expanded = false


    init {
        //通过父布局来管理TextView和suffixTextView的显示
        orientation = VERTICAL
        addTextView(textView) {
            layoutWidthHeight(-1, -2)
            if (!suffixViewOptEnabled) {
                includeFontPadding = false
            }
        }

        wrapConstraintLayout(container) {
            layoutWidthHeight(-1, -2)
            addTextView(suffixTextView) {
                layoutWidthHeight(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                topToTopOf()
                bottomToBottomOf()
                startToStartOf()
                // The two children form a packed chain with bias 0, so suffixTextView starts at
                // the left edge and suffixContainer follows right after it.
                endToStartOf(suffixContainer.id, this)
                horizontalChainStyle(
                    ConstraintLayout.LayoutParams.CHAIN_PACKED,
                    this
                )
                horizontalBias(0f)
                if (!suffixViewOptEnabled) {
                    includeFontPadding = false
                }
                // constrainedWidth lets a long last line shrink and ellipsize instead of pushing
                // suffixContainer out of the row.
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.constrainedWidth = true
                layoutParams = params
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            addFrameLayout(suffixContainer) {
                layoutWidthHeight(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                topToTopOf()
                bottomToBottomOf()
                startToEndOf(suffixTextView.id, this)
                endToEndOf()
            }
        }
    }

    private fun getOverflowText(): String {
        val layout = textView.layout ?: return ""
        val text = try {
            text.substring(layout.getLineEnd(textView.maxLines - 1))
        } catch (exception: Exception) {
            ""
        }
        return text
    }

    private fun updateSuffixMargin() {
        // The offset applies only while textView is shown above the suffix row; with textView
        // GONE, the suffix row is the first row and gets no margin.
        val offset = if (textView.visibility == View.VISIBLE) suffixOffset else 0
        marginTop(offset, container)
    }

    private fun adjustLineSpacing() {
        // Reset first so that a stale margin does not survive when textView is hidden or has no
        // layout yet.
        marginTop(0, container)
        if (textView.visibility == VISIBLE) {
            val layout = textView.layout ?: return

            // Counts only the lines textView actually shows, since textView.maxLines may have been
            // lowered below the layout's line count.
            val lineCount = layout.lineCount.coerceIn(0, textView.maxLines)
            if (lineCount < 0) return

            val fontMetricsInt = textView.paint.fontMetricsInt
            // fontLeading is the extra room above the ascent (ascent minus top); fontAscent is the
            // ascent as a positive number.
            val fontLeading = fontMetricsInt.ascent - fontMetricsInt.top
            val fontBottom = fontMetricsInt.bottom
            val fontAscent = abs(fontMetricsInt.ascent)
            if (lineCount == 1) {
                // A single line above gives no line gap to measure, so the preset suffixOffset
                // less 1dp is used.
                marginTop(suffixOffset - 1.dp, container)
            } else {
                // 计算行间距
                val lineSpacing =
                    (textView.measuredHeight - fontLeading - fontBottom - fontAscent * lineCount) / (lineCount - 1) - (fontBottom + fontLeading)

                // The formula takes the height left after one leading, one bottom and n ascents,
                // spreads it over the n-1 gaps, then subtracts bottom plus leading. For example,
                // with top -22, ascent -20, bottom 6, 3 lines and measuredHeight 90, it gives
                // (90-2-6-60)/2 - 8 = 3, so the suffix row sits 3px lower to match the line gap.
                marginTop(lineSpacing, container)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // First measures with the whole text in textView and an empty suffix row to learn the real
        // line count.
        if (expanded) {
            textView.visibility = View.VISIBLE
            textView.text = text
            textView.maxLines = Integer.MAX_VALUE

            container.show()
            suffixTextView.text = ""
            //调整行间距
            if (suffixViewOptEnabled) {
                marginTop(0, container)
            } else {
                updateSuffixMargin()
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            val layout = textView.layout
            // Only text longer than maxLines is cut, and at most maxLines rows are shown.
            if (layout != null && layout.lineCount > maxLines) {
                textView.maxLines = maxLines - 1
                container.visibility = View.VISIBLE

                suffixTextView.text = getOverflowText()
                suffixContainer.setPadding(
                    suffixPadding,
                    suffixContainer.paddingTop,
                    suffixContainer.paddingRight,
                    suffixContainer.paddingBottom
                )

                // The flag path measures the new split first, because adjustLineSpacing reads the
                // fresh textView layout and measuredHeight.
                if (suffixViewOptEnabled) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                    adjustLineSpacing()
                } else {
                    updateSuffixMargin()
                }

                // A final measure is needed because lines were moved and container's margin
                // changed after the previous measure.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        } else {
            container.visibility = View.VISIBLE
            // With maxLines 1, the whole text goes onto the suffix row, ellipsized at the end,
            // with the suffix after it.
            if (maxLines == 1) {
                textView.visibility = View.GONE
                suffixTextView.text = text
            } else {
                // Measures once with all the text in textView, unlimited and unellipsized, to get
                // the true line count and last-line width.
                textView.visibility = View.VISIBLE
                textView.text = text
                textView.maxLines = Integer.MAX_VALUE
                textView.ellipsize = null
                suffixContainer.setPadding(0, 0, 0, 0)

                if (suffixViewOptEnabled) {
                    marginTop(0, container)
                } else {
                    updateSuffixMargin()
                }

                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                val layout = textView.layout ?: return
                val lineCount = layout.lineCount
                // canDraw is the inner width; an empty layout or zero width ends the pass with the
                // measurement just taken.
                val canDraw = measuredWidth - paddingLeft - paddingRight
                if (lineCount <= 0 || canDraw <= 0) {
                    return
                }
                // Suffix padding counts only when there is a suffix child to pad.
                val paddingValue =
                    if (suffixContainer.childCount == 0) 0 else suffixPadding
                val enough =
                    layout.getLineWidth(lineCount - 1) + suffixContainer.measuredWidth + paddingValue <= canDraw
                if (lineCount == 1) {
                    //1行情况，剩余的空间不足以写下名称：放弃
                    if (!enough) {
                        // The text stays in textView, and the suffix row holds only the unpadded
                        // suffix, on a row of its own.
                        textView.visibility = View.VISIBLE
                        suffixTextView.text = ""
                        suffixContainer.setPadding(
                            0,
                            suffixContainer.paddingTop,
                            suffixContainer.paddingRight,
                            suffixContainer.paddingBottom
                        )
                    } else {
                        // The single line moves onto the suffix row and textView is hidden, so the
                        // suffix sits right after the text.
                        textView.visibility = View.GONE
                        suffixTextView.text = text
                        suffixContainer.setPadding(
                            paddingValue,
                            suffixContainer.paddingTop,
                            suffixContainer.paddingRight,
                            suffixContainer.paddingBottom
                        )
                    }
                } else {
                    textView.visibility = View.VISIBLE
                    if (lineCount >= maxLines) {
                        suffixContainer.setPadding(
                            paddingValue,
                            suffixContainer.paddingTop,
                            suffixContainer.paddingRight,
                            suffixContainer.paddingBottom
                        )
                        textView.maxLines = maxLines - 1

                        suffixTextView.text = getOverflowText()
                    } else if (enough) {
                        // Below maxLines with room to spare, only the last line moves to the
                        // suffix row.
                        suffixContainer.setPadding(
                            paddingValue,
                            suffixContainer.paddingTop,
                            suffixContainer.paddingRight,
                            suffixContainer.paddingBottom
                        )
                        textView.maxLines = lineCount - 1

                        suffixTextView.text = getOverflowText()
                    } else {
                        // Below maxLines without room, every line stays in textView and the suffix
                        // takes a row of its own.
                        suffixContainer.setPadding(
                            0,
                            suffixContainer.paddingTop,
                            suffixContainer.paddingRight,
                            suffixContainer.paddingBottom
                        )
                        textView.maxLines = lineCount
                        suffixTextView.text = ""
                    }
                }
            }
            // As in the expanded path, the flag path measures the new split before deriving the
            // spacing, and the last measure settles the final sizes.
            if (suffixViewOptEnabled) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                adjustLineSpacing()
            } else {
                updateSuffixMargin()
            }

            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
