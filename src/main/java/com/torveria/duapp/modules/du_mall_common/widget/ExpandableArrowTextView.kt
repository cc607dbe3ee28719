/*
 * Lays out a text view with a switchable arrow button at its lower right, and collapses the text
 * to maxLine lines when it is longer. Setting text resets textSate to 0. The next onMeasure then
 * checks the line count and either collapses the text (state 2, exact height from
 * measureTextHeight) or marks it as needing no collapse (state 1, arrows hidden). The arrows move
 * between states 2 and 3 and request a new layout, because onMeasure forces the short height only
 * in state 2. Every state change is reported through onTextStateChangeListener.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutExpandableArrowTextBinding
import com.torveria.duapp.modules.du_mall_common.extension.onClick
import app.display.ScreenUtils

/**
 * 根据文本自动切换自身状态，提供默认的展开收起功能
 *
 * @property maxLine 文本收起时的最大行数
 * @param text : 文本内容只能在外部设置
 */
class ExpandableArrowTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Also used as a line index in measureTextHeight, so it must be at least 1.
     */
    val maxLine: Int = 2

    val binding: LayoutExpandableArrowTextBinding

    var text: String?
        get() = binding.contentText.text.toString()
        set(value) {
            // Setting an equal string keeps the current state, so setting the same text again does
            // not collapse an expanded view.
            if (binding.contentText.text == value) return
            binding.contentText.text = value
            textSate = 0
        }

    /**
     * 标识文本状态：0 自适应，1 无需收起，2 收起，3 展开
     */
    var textSate = 0
        /**
         * The listener runs only on a real change, so repeated showCollapsed calls from onMeasure
         * do not fire it again.
         */
        private set(value) {
            if (field == value) return
            field = value
            onTextStateChangeListener?.invoke(value)
        }

    /**
     * 文本状态监听
     */
    var onTextStateChangeListener: ((Int) -> Unit)? = null

    /**
     * 展开文本的回调
     */
    var expendCallback: (() -> Unit)? = null

    /**
     * 收起文本的回调
     */
    var collapseCallback: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_expandable_arrow_text, this)
        // The binding is built by hand from the inflated children; a missing ID throws a
        // NullPointerException naming that resource.
        val btnSwitcher = ViewBindings.findChildViewById<ViewSwitcher>(this, R.id.btnSwitcher)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btnSwitcher))
        val collapseBtn = ViewBindings.findChildViewById<ImageView>(this, R.id.collapseBtn)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.collapseBtn))
        val expandBtn = ViewBindings.findChildViewById<ImageView>(this, R.id.expandBtn)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.expandBtn))
        val textView = ViewBindings.findChildViewById<TextView>(this, R.id.textView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.textView))
        binding = LayoutExpandableArrowTextBinding(
            this,
            btnSwitcher,
            collapseBtn,
            expandBtn,
            textView
        )
        // Fixed 24dp line height, which sets the line bottoms that measureTextHeight reads.
        TextViewCompat.setLineHeight(binding.contentText, ScreenUtils.dpToPx(24))
        binding.expandArrow.onClick {
            showExpanded()
            // requestLayout makes onMeasure run again so the height follows the new state.
            requestLayout()
            expendCallback?.invoke()
        }
        binding.collapseArrow.onClick {
            showCollapsed()
            requestLayout()
            collapseCallback?.invoke()
        }
    }

    fun measureTextHeight(layout: Layout): Int {
        val textHeight = if (maxLine > 1) {
            val fontMetrics = binding.contentText.paint.fontMetrics
            layout.getLineBottom(maxLine - 2) + (fontMetrics.bottom - fontMetrics.top).toInt()
        } else {
            layout.getLineBottom(maxLine - 1)
        }
        return textHeight + binding.contentText.paddingTop + binding.contentText.paddingBottom
    }

    fun showCollapsed() {
        textSate = 2
        binding.textSwitcher.isVisible = true
        // Steps the switcher back one view when collapseArrow is showing, so collapseArrow is not
        // the one shown while collapsed.
        if (binding.textSwitcher.currentView == binding.collapseArrow) {
            binding.textSwitcher.showPrevious()
        }
    }

    fun showExpanded() {
        textSate = 3
        binding.textSwitcher.isVisible = true
        // Steps the switcher forward one view when expandArrow is showing, so expandArrow is not
        // the one shown while expanded.
        if (binding.textSwitcher.currentView == binding.expandArrow) {
            binding.textSwitcher.showNext()
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return when (p) {
            // Params that are not MarginLayoutParams are wrapped in new ones; null becomes
            // WRAP_CONTENT in both directions.
            !is MarginLayoutParams -> p?.let { MarginLayoutParams(it) }
                ?: MarginLayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                )
            else -> p
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        binding.contentText.layout(
            paddingLeft,
            paddingTop,
            (paddingLeft + binding.contentText.measuredWidth),
            (paddingTop + binding.contentText.measuredHeight)
        )

        // The switcher sits just right of the text with its bottom aligned to the text's bottom,
        // inside the width that onMeasure reserved for it.
        binding.textSwitcher.layout(
            binding.contentText.right,
            binding.contentText.bottom - binding.textSwitcher.measuredHeight,
            binding.contentText.right + binding.textSwitcher.measuredWidth,
            binding.contentText.bottom
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measured with spec 0 (UNSPECIFIED) so its natural width can be taken out of the text's
        // width.
        binding.textSwitcher.measure(0, 0)
        val widthSize = View.getDefaultSize(
            suggestedMinimumWidth, widthMeasureSpec
        )
        val childWidthSize = widthSize - paddingLeft - paddingRight - binding.textSwitcher.measuredWidth

        // Despite its name, this is the text's width spec: exactly the space left beside the
        // switcher.
        val childHeightSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY)
        val heightSpec = if (textSate == 2 && binding.contentText.layout != null) {
            MeasureSpec.makeMeasureSpec(
                measureTextHeight(binding.contentText.layout),
                MeasureSpec.EXACTLY
            )
        } else {
            // A height spec of 0 is UNSPECIFIED, letting the text take all its lines.
            0
        }
        binding.contentText.measure(childHeightSpec, heightSpec)
        val layout = binding.contentText.layout
        // Before the text view has a layout the line count cannot be read, so the state is left
        // unchanged.
        if (layout == null) {
            setMeasuredDimension(
                widthSize,
                paddingTop + binding.contentText.measuredHeight + paddingBottom
            )
            return
        }

        if (textSate == 0) {
            val lineCount = binding.contentText.lineCount
            if (lineCount > maxLine) {
                // Text longer than maxLine is collapsed here and measured again at the clipped
                // height. The layout from the first pass still holds all lines for
                // measureTextHeight.
                showCollapsed()
                binding.contentText.measure(
                    childHeightSpec,
                    MeasureSpec.makeMeasureSpec(measureTextHeight(layout), MeasureSpec.EXACTLY)
                )
            } else {
                textSate = 1
                binding.textSwitcher.isGone = true
            }
        }

        setMeasuredDimension(
            widthSize,
            paddingTop + binding.contentText.measuredHeight + paddingBottom
        )
    }

    fun setLightText(isLight: Boolean) {
        if (isLight) {
            binding.contentText.setTextColor(Color.WHITE)
            binding.expandArrow.setImageResource(R.drawable.icon_short_text_black)
            binding.collapseArrow.setImageResource(R.drawable.icon_long_text_black)
        } else {
            // The light variant pairs white text with the "_black" icons; otherwise the text uses
            // a fixed color parsed from hex.
            binding.contentText.setTextColor(Color.parseColor("#535365"))
            binding.expandArrow.setImageResource(R.drawable.icon_short_text)
            binding.collapseArrow.setImageResource(R.drawable.icon_long_text)
        }
    }
}
