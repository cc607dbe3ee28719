/*
 * Lays out a text view that is cut to maxLine lines with an expand button on its right when the
 * text needs more lines, and that shows the full text with a collapse button once expanded.
 * onMeasure drives the state. After setText resets the state to 0, the first measure that has a
 * text layout compares its line count with maxLine. It then either calls collapse() or sets state
 * 1 and hides both buttons. Button clicks switch between states 2 and 3 and request a new layout,
 * and onLayout places only the button that matches the current state. The state setter reports
 * each real change to onTextStateChangeListener.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutMallExpendTextViewBinding
import com.torveria.duapp.modules.du_mall_common.extension.setOnViewClickListener
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils

/**
 * 自定义可收缩展开的布局
 */
class MallExpendTextViewLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val binding: LayoutMallExpendTextViewBinding

    /**
     * 文本状态：0 未确定，1 无需收起，2 收起，3 展开
     */
    var textSate: Int = 0
        /**
         * The setter is private, so the state changes only through collapse, expand, setText and
         * onMeasure. An equal value returns early, so the listener fires once per real change.
         */
        private set(value) {
            if (field == value) {
                return
            }
            field = value
            onTextStateChangeListener?.invoke(value)
        }


    var onTextStateChangeListener: ((Int) -> Unit)? = null
    var expendCallback: (() -> Unit)? = null
    var collapseCallback: (() -> Unit)? = null

    /**
     * Number of lines kept while collapsed. calcTextHeight reads layout line maxLine - 1, or
     * maxLine - 2 when maxLine is above 1.
     */
    var maxLine: Int  = 1

    /**
     * Last string passed to setText. Setting the same string again does nothing, so the current
     * expanded or collapsed state is kept.
     */
    private var text: String? = null

    /**
     * Returns leftIcon, which is shown only in the expanded state 3.
     */
    val collapseBtn: TextView?
        get() = binding.leftIcon
    /**
     * Returns rightIcon, which is shown only in the collapsed state 2.
     */
    val expendBtn: TextView?
        get() = binding.rightIcon
    val textView: TextView?
        get() = binding.textView

    init {
        // Inflates the children into this group. Each lookup below throws with the resource name
        // when a child is missing, so every binding field refers to a real view.
        LayoutInflater.from(context).inflate(2131494057, this)
        val collapseButton = ViewBindings.findChildViewById<IconFontTextView>(this, R.id.collapseBtn)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.collapseBtn)
            )
        val expendButton = ViewBindings.findChildViewById<IconFontTextView>(this, R.id.expendBtn)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.expendBtn)
            )
        val contentTextView = ViewBindings.findChildViewById<TextView>(this, R.id.textView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.textView)
            )
        binding = LayoutMallExpendTextViewBinding(this, collapseButton, expendButton, contentTextView)

        // After switching state the view has to be measured again, because onMeasure limits the
        // text height only in state 2. The caller's callback runs after that request.
        setOnViewClickListener(binding.rightIcon) {
            expand()
            requestLayout()
            expendCallback?.invoke()
        }

        setOnViewClickListener(binding.leftIcon) {
            collapse()
            requestLayout()
            collapseCallback?.invoke()
        }


        // The text and both buttons get the same scaled line height, so a button's line matches a
        // text line.
        TextViewCompat.setLineHeight(binding.textView, DesignWidthUtils.scaleWidthDefault(16, 3, false))
        TextViewCompat.setLineHeight(binding.rightIcon, DesignWidthUtils.scaleWidthDefault(16, 3, false))
        TextViewCompat.setLineHeight(binding.leftIcon, DesignWidthUtils.scaleWidthDefault(16, 3, false))


    }

    /**
     * 获取实际TextView的高度
     */
    fun calcTextHeight(layout: Layout): Int {
        val calcColHeight = if (maxLine > 1) {
            val fontMetrics = binding.textView.paint.fontMetrics
            val spacingHeight =
                (fontMetrics.bottom - fontMetrics.top).toInt()
            layout.getLineBottom(maxLine - 2) + spacingHeight
        } else {
            layout.getLineBottom(maxLine - 1)
        }
        return calcColHeight +
                binding.textView.paddingTop + binding.textView.paddingBottom
    }


    /**
     * Places a button against the right padding and its right margin, with its bottom at the
     * bottom padding and bottom margin. It reads this view's width and height, so it only gives
     * correct results after this view has been sized.
     */
    fun layoutEndAlignedView(view: View) {
        val layoutParams = view.layoutParams as MarginLayoutParams

        val endBoundary = width - paddingRight - layoutParams.rightMargin
        val bottomBoundary = height - paddingBottom - layoutParams.bottomMargin

        val left = endBoundary - view.measuredWidth
        // In state 2 the top sits a quarter of the button height below the text view's top, while
        // the bottom stays at the bottom boundary. In the other states the button's measured
        // height is stacked upward from the bottom boundary.
        val top = when (textSate) {
            0 -> {
                bottomBoundary - view.measuredHeight
            }
            2 -> {
                // 收起状态下按钮位置相对文本顶部计算
                (binding.textView.top) + view.measuredHeight / 4
            }
            else -> {
                bottomBoundary - view.measuredHeight
            }
        }
        view.layout(
            left, top, endBoundary, bottomBoundary
        )
    }

    /**
     * 收起
     */
    fun collapse() {
        // Shows only the expand button. ViewTouchUtils.setTouchAreaVisible gets a scaled 20 with
        // true for that button and false for the hidden collapse button.
        textSate = 2
        binding.leftIcon.visibility = View.GONE
        binding.rightIcon.visibility = View.VISIBLE
        ViewTouchUtils.setTouchAreaVisible(DesignWidthUtils.scaleWidthDefault(20, 3, false), binding.leftIcon, false)
        ViewTouchUtils.setTouchAreaVisible(DesignWidthUtils.scaleWidthDefault(20, 3, false), binding.rightIcon, true)
    }

    /**
     * 展开
     */
    fun expand() {
        // Mirror of collapse: the collapse button is shown and gets true, and the expand button is
        // hidden and gets false.
        textSate = 3
        binding.leftIcon.visibility = View.VISIBLE
        binding.rightIcon.visibility = View.GONE
        ViewTouchUtils.setTouchAreaVisible(DesignWidthUtils.scaleWidthDefault(20, 3, false), binding.rightIcon, false)
        ViewTouchUtils.setTouchAreaVisible(DesignWidthUtils.scaleWidthDefault(20, 3, false), binding.leftIcon, true)
    }

    /**
     * 设置文本
     */
    fun setText(value: String?) {
        // Only a different value resets the state to 0, so the next onMeasure decides again
        // between collapsing and showing no button. Button visibility is left as it is until that
        // measure.
        if (text != value) {
            binding.textView.text = value

            textSate = 0

            text = value
        }
    }

    public override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * MarginLayoutParams are returned unchanged and any other params are wrapped. This is needed
     * because layoutEndAlignedView and onMeasure cast the button params to MarginLayoutParams.
     */
    public override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return if (p !is MarginLayoutParams) {
            if (p != null) MarginLayoutParams(p) else MarginLayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        } else p
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val paddingLeft = paddingLeft
        val paddingTop = paddingTop

        // 布局文本视图
        val textView = binding.textView
        // The text view is anchored at the top-left padding with its measured size. That leaves
        // the button width that onMeasure reserved free on the right.
        textView.layout(
            paddingLeft,
            paddingTop,
            paddingLeft + textView.measuredWidth,
            paddingTop + textView.measuredHeight
        )

        // 根据状态布局按钮
        when (textSate) {
            // States 0 and 1 place no button.
            2 -> {
                layoutEndAlignedView(binding.rightIcon)
            }
            3 -> {
                layoutEndAlignedView(binding.leftIcon)
            }
            else -> {
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val defaultWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        var width = defaultWidth
        var height = 0

        // Measuring the expand button unconstrained gives the width reserved for a button. For
        // example, a width of 360, a button of 30 and padding of 10 on each side leave 310 for the
        // text.
        binding.rightIcon.measure(0, 0)
        val rBtMeasureWidth = binding.rightIcon.measuredWidth
        // 显示的文本宽度 -> 减去按钮的宽度和padding
        width -= rBtMeasureWidth + paddingLeft + paddingRight

        var textMeasureWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)

        // 预设测量高度方便获取到layout
        var textMeasureHeight = if (textSate == 2 && binding.textView.layout != null) {
            MeasureSpec.makeMeasureSpec(calcTextHeight(binding.textView.layout), MeasureSpec.EXACTLY)
        } else {
            MeasureSpec.UNSPECIFIED
        }
        binding.textView.measure(textMeasureWidth, textMeasureHeight)

        // 获取layout
        val layout = binding.textView.layout
        // With no text layout the state stays unchanged, and the height comes from the text view
        // plus padding.
        if (layout == null) {
            // 放到最后兜底
            height = binding.textView.measuredHeight + paddingTop + paddingBottom
            setMeasuredDimension(defaultWidth, height)
            return
        }

        when (textSate) {
            0 -> {
                // More lines than maxLine means collapse and measure again with the exact cut
                // height; for example, maxLine 2 with 5 lines gives state 2. Otherwise the state
                // becomes 1 and both buttons are hidden.
                if (layout.lineCount > maxLine) {
                    collapse()
                    textMeasureHeight =
                        MeasureSpec.makeMeasureSpec(calcTextHeight(layout), MeasureSpec.EXACTLY)
                    binding.textView.measure(textMeasureWidth, textMeasureHeight)
                } else {
                    textSate = 1
                    binding.leftIcon.visibility = View.GONE
                    binding.rightIcon.visibility = View.GONE
                    ViewTouchUtils.setTouchAreaVisible(DesignWidthUtils.scaleWidthDefault(20, 3, false), binding.leftIcon, false)
                    ViewTouchUtils.setTouchAreaVisible(DesignWidthUtils.scaleWidthDefault(20, 3, false), binding.rightIcon, false)
                }
            }
            else -> {
            }
        }


        // Buttons are measured with the text width as an at-most width and a 0 (unspecified)
        // height spec.
        val btMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST)
        height = binding.textView.measuredHeight + paddingTop + paddingBottom
        when (textSate) {
            2 -> {
                binding.rightIcon.measure(btMeasureSpec, 0)
            }
            3 -> {
                binding.leftIcon.measure(btMeasureSpec, 0)
                val  lp = binding.leftIcon.layoutParams as MarginLayoutParams
                val leftIconRequiredWidth = lp.leftMargin +binding.leftIcon.measuredWidth + lp.rightMargin

                val lastLineWidth = layout.getLineWidth(layout.lineCount - 1)
                // 最后一行显示不下 则增加高度
                if (width - lastLineWidth < leftIconRequiredWidth) {
                    height += lp.topMargin + binding.leftIcon.measuredHeight + lp.bottomMargin
                }
            }
        }

        // The width is always the default size from the spec, and only the height depends on the
        // state.
        setMeasuredDimension(defaultWidth, height)
    }
}
