/*
 * A ViewGroup that shows a text block clipped to a line limit, with a bottom-right expand button
 * that reveals the full text and a collapse button that clips it again. The state starts unknown
 * and is decided during onMeasure. Once the text view has a Layout, a line count above maxLine
 * makes it collapsed, and otherwise it becomes not collapsable. Button clicks switch between
 * collapsed and expanded and call requestLayout, so onMeasure and onLayout read the shared
 * textState to pick the text height and the button to place. setText resets the state to unknown
 * so that the next measure pass decides again.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.display.ScreenUtils
import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutExpendTextViewBinding
import com.torveria.duapp.modules.du_mall_common.extension.onClick

class ExpendTextViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Holds one of the STATE_ constants; every change goes through applyTextState so the listener
     * fires only on a real change.
     */
    private var textState = STATE_UNKNOWN

    /**
     * Line limit for the collapsed height; setMaxLine only assigns it, without resetting the state
     * or requesting layout.
     */
    private var maxLine = 2

    /**
     * Receives the new state constant each time applyTextState changes it, including the reset to
     * unknown done by setText.
     */
    var onTextStateChangeListener: ((Int) -> Unit)? = null

    var expendCallback: (() -> Unit)? = null

    var collapseCallback: (() -> Unit)? = null

    private fun applyTextState(state: Int) {
        // Setting the current state again is ignored, so repeated measure passes or clicks do not
        // call the listener twice.
        if (textState == state) {
            return
        }
        textState = state
        onTextStateChangeListener?.invoke(state)
    }

    /**
     * 折叠态的高度
     */
    private fun measureCollapsedHeight(layout: Layout): Int {
        val baseHeight = if (maxLine > 1) {
            val headFontMetrics = binding.contentText.paint.fontMetrics
            val headFontHeight = headFontMetrics.bottom - headFontMetrics.top
            layout.getLineBottom(maxLine - 2) + headFontHeight.toInt()
        } else {
            // With maxLine 1 the bottom of the first line is used as is.
            layout.getLineBottom(maxLine - 1)
        }
        // The TextView's own padding is added because this value becomes an EXACTLY height spec
        // for the whole TextView.
        return baseHeight + binding.contentText.paddingTop + binding.contentText.paddingBottom
    }

    private val binding: LayoutExpendTextViewBinding

    init {
        // Inflating with this as root attaches the layout's children directly to this ViewGroup,
        // and the binding finds them there.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_expend_text_view, this)
        binding = LayoutExpendTextViewBinding.bind(view)

        // All three text views get the same 20dp line height.
        TextViewCompat.setLineHeight(binding.contentText, ScreenUtils.dpToPx(20f))
        TextViewCompat.setLineHeight(binding.expandIcon, ScreenUtils.dpToPx(20f))
        TextViewCompat.setLineHeight(binding.collapseIcon, ScreenUtils.dpToPx(20f))
        // 展开态
        binding.expandIcon.onClick {
            // Expanding shows the collapse button and hides the expand one; requestLayout follows
            // because onMeasure derives the text height and the measured button from textState,
            // and the callback runs last.
            showExpandedState()
            requestLayout()
            expendCallback?.invoke()
        }
        // 折叠态
        binding.collapseIcon.onClick {
            // Collapsing reverses the visibilities, and the next measure pass clips the text back
            // to the collapsed height.
            showCollapsedState()
            requestLayout()
            collapseCallback?.invoke()
        }
    }

    /**
     * 计算bottomRightView的位置和值
     */
    private fun layoutBottomRightView(bottomRightView: View) {
        // The button is pinned to the bottom-right corner inside this view's padding and its own
        // right and bottom margins; the cast relies on generateLayoutParams producing
        // MarginLayoutParams.
        val bottomRightViewLayoutParams = bottomRightView.layoutParams as MarginLayoutParams
        val bottomRightViewRight = width - paddingRight - bottomRightViewLayoutParams.rightMargin
        val bottomRightViewBottom = height - paddingBottom - bottomRightViewLayoutParams.bottomMargin
        // The background image takes exactly the expand button's rectangle, matching the size it
        // was measured to in onMeasure.
        if (bottomRightView == binding.expandIcon && expendBtnBgVisible) {
            binding.imageView.layout(
                bottomRightViewRight - bottomRightView.measuredWidth,
                bottomRightViewBottom - bottomRightView.measuredHeight,
                bottomRightViewRight,
                bottomRightViewBottom
            )

        }
        bottomRightView.layout(
            bottomRightViewRight - bottomRightView.measuredWidth,
            bottomRightViewBottom - bottomRightView.measuredHeight,
            bottomRightViewRight,
            bottomRightViewBottom
        )
    }

    /**
     * 显示收起状态
     */
    private fun showCollapsedState() {
        applyTextState(STATE_COLLAPSED)
        binding.collapseIcon.visibility = View.GONE
        binding.expandIcon.visibility = View.VISIBLE
        updateExpendBtnBgVisibility()
    }

    /**
     * 显示展开状态
     */
    private fun showExpandedState() {
        applyTextState(STATE_EXPANDED)
        binding.collapseIcon.visibility = View.VISIBLE
        binding.expandIcon.visibility = View.GONE
        updateExpendBtnBgVisibility()
    }

    /**
     * When true, the image behind the expand button is shown, but only while collapsed.
     */
    private var expendBtnBgVisible = false

    private fun updateExpendBtnBgVisibility() {
        // Visible only when the flag is on and the state is collapsed; the expanded, unknown and
        // not-collapsable states all hide it.
        binding.imageView.visibility = if (expendBtnBgVisible && textState == STATE_COLLAPSED) View.VISIBLE else View.GONE
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        // Margin params are kept as they are, other params are copied by width and height, and
        // null falls back to wrap_content.
        return if (p is MarginLayoutParams) {
            p
        } else if (p != null) {
            MarginLayoutParams(p)
        } else {
            MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The text sits at the top-left inside padding at its measured size; when collapsed that
        // height is the clipped one, so later lines are cut off.
        val textViewLeft = paddingLeft
        val textViewTop = paddingTop
        binding.contentText.layout(
            textViewLeft,
            textViewTop,
            textViewLeft + binding.contentText.measuredWidth,
            textViewTop + binding.contentText.measuredHeight
        )
        // Only the collapsed and expanded states place a button; both buttons are GONE in the
        // not-collapsable state.
        if (textState == STATE_COLLAPSED) {
            layoutBottomRightView(binding.expandIcon)

        } else if (textState == STATE_EXPANDED) {
            layoutBottomRightView(binding.collapseIcon)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width comes from the parent spec, and the text is measured to exactly that width
        // minus this view's horizontal padding.
        var selfWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val selfWidthWithoutPadding = selfWidth - paddingLeft - paddingRight
        val textWidthWithoutPadding = selfWidthWithoutPadding

        // 测量文本高度
        val widthMeasureSpecOfText =
            MeasureSpec.makeMeasureSpec(textWidthWithoutPadding, MeasureSpec.EXACTLY)
        // Collapsed text is forced to the clipped height once a Layout exists; in any other case
        // the text takes its full height.
        val heightMeasureSpecOfText = if (textState == STATE_COLLAPSED) {
            if (binding.contentText.layout != null) {
                MeasureSpec.makeMeasureSpec(
                    measureCollapsedHeight(binding.contentText.layout),
                    MeasureSpec.EXACTLY
                )
            } else {
                MeasureSpec.UNSPECIFIED
            }
        } else {
            MeasureSpec.UNSPECIFIED
        }

        binding.contentText.measure(widthMeasureSpecOfText, heightMeasureSpecOfText)

        // 计算所需的布局高度
        var selfHeight = 0
        val layout = binding.contentText.layout
        // Without a Layout the line count is unknown, so the state stays unknown and only the text
        // height plus padding is reported.
        if (layout == null) {
            selfHeight += binding.contentText.measuredHeight
            selfHeight += paddingTop
            selfHeight += paddingBottom
            setMeasuredDimension(selfWidth, selfHeight)
            return
        }

        // The first pass that has a Layout decides the state; e.g. with maxLine 2, five lines
        // collapse and two lines are not collapsable.
        if (textState == STATE_UNKNOWN) {
            if (binding.contentText.lineCount > maxLine) {
                showCollapsedState()
                val heightMeasureSpecForCollapsedText =
                    MeasureSpec.makeMeasureSpec(
                        measureCollapsedHeight(layout),
                        MeasureSpec.EXACTLY
                    )
                // 这里如果不重新measure，文本的也会显示全而不是收起
                binding.contentText.measure(
                    widthMeasureSpecOfText,
                    heightMeasureSpecForCollapsedText
                )
            } else {
                applyTextState(STATE_NOT_COLLAPSABLE)
                binding.collapseIcon.visibility = View.GONE
                binding.expandIcon.visibility = View.GONE
                updateExpendBtnBgVisibility()
            }
        }
        // A button may be at most as wide as the inner width, and its height is unconstrained.
        val widthMeasureSpecOfBottomRightView = MeasureSpec.makeMeasureSpec(
            selfWidthWithoutPadding,
            MeasureSpec.AT_MOST
        )
        // Read after any re-measure, so a collapsed text adds its clipped height.
        selfHeight += binding.contentText.measuredHeight
        selfHeight += paddingTop
        selfHeight += paddingBottom

        // 测量折叠状态的view
        if (textState == STATE_COLLAPSED) {
            binding.expandIcon.measure(widthMeasureSpecOfBottomRightView, MeasureSpec.UNSPECIFIED)

            // The background is sized exactly to the expand button so that layoutBottomRightView
            // can place it in the same rectangle.
            if (expendBtnBgVisible) {
                binding.imageView.let {
                    it.measure(
                        MeasureSpec.makeMeasureSpec(
                            binding.expandIcon.measuredWidth,
                            MeasureSpec.EXACTLY
                        ),
                        MeasureSpec.makeMeasureSpec(
                            binding.expandIcon.measuredHeight,
                            MeasureSpec.EXACTLY
                        )
                    )
                }
            }

        } else if (textState == STATE_EXPANDED) {
            binding.collapseIcon.measure(widthMeasureSpecOfBottomRightView, MeasureSpec.UNSPECIFIED)
            val bottomRightViewLayoutParams =
                binding.collapseIcon.layoutParams as MarginLayoutParams
            val viewNeedWidth =
                binding.collapseIcon.measuredWidth +
                        bottomRightViewLayoutParams.leftMargin +
                        bottomRightViewLayoutParams.rightMargin
            // 如果最后一行的剩余宽度不足以放下按钮所占用的宽度则另起一行
            if (selfWidthWithoutPadding - layout.getLineWidth(layout.lineCount - 1) < viewNeedWidth) {
                selfHeight += binding.collapseIcon.measuredHeight + bottomRightViewLayoutParams.topMargin + bottomRightViewLayoutParams.bottomMargin
            }
        }
        setMeasuredDimension(selfWidth, selfHeight)
    }

    /**
     * textView
     */
    fun getTextView(): TextView? = binding.contentText

    /**
     * 展开标签
     */
    fun getExpendBtn(): TextView? = binding.expandIcon

    /**
     * 折叠标签
     */
    fun getCollapseBtn(): TextView? = binding.collapseIcon

    fun getExpendBtnBg(): DuImageLoaderView? = binding.imageView

    /**
     * The new limit applies to the next state decision or collapsed measure pass and does not
     * request layout itself.
     */
    fun setMaxLine(maxLineIn:Int){
        this.maxLine = maxLineIn
    }

    fun getMaxLine() = maxLine

    /**
     * Visibility updates at once, but the image's size and position follow only the next measure
     * and layout pass.
     */
    fun setExpendBtnBgVisible(visible: Boolean) {
        expendBtnBgVisible = visible
        updateExpendBtnBgVisibility()
    }

    fun getTextSate(): Int {
        return textState
    }

    fun setText(text: String?) {
        // Only a changed text resets the state to unknown for the next measure pass; setting the
        // same text keeps the current expanded or collapsed state.
        if (binding.contentText.text != text) {
            binding.contentText.text = text
            applyTextState(STATE_UNKNOWN)
            updateExpendBtnBgVisibility()
        }
    }

    fun getText () :String? {
        // Returns the text as a plain String without styling.
        return binding.contentText.text.toString()
    }

    fun setLightText(isLignt: Boolean) {
        // Light mode makes the text and both buttons white and uses the second expand background;
        // otherwise fixed dark colors and the first background are applied.
        if (isLignt) {
            getTextView()?.setTextColor(Color.WHITE)
            getExpendBtn()?.setTextColor(Color.WHITE)
            getExpendBtn()?.setBackgroundResource(R.drawable.sh_expand_text_bg_2)
            getCollapseBtn()?.setTextColor(Color.WHITE)
        } else {
            getTextView()?.setTextColor(Color.parseColor("#535365"))
            getExpendBtn()?.setTextColor(ContextCompat.getColor(context, R.color.color_FF5215))
            getExpendBtn()?.setBackgroundResource(R.drawable.sh_expand_text_bg)
            getCollapseBtn()?.setTextColor(ContextCompat.getColor(context, R.color.color_FF5215))
        }
    }

    /**
     * Values stored in textState and passed to onTextStateChangeListener.
     */
    companion object {
        /**
         * 折叠状态
         */
        private const val STATE_COLLAPSED = 2

        /**
         * 展开状态
         */
        private const val STATE_EXPANDED = 3

        /**
         * 还行，不用折叠
         */
        private const val STATE_NOT_COLLAPSABLE = 1

        /**
         * 未知状态，需要根据条件来确定
         */
        private const val STATE_UNKNOWN = 0

    }
}
