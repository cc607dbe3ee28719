/*
 * Measures its content with no width limit, so a child can grow past the parent's width. It then
 * reports its own width as the first child's measured width plus that child's left and right
 * margins, keeping the height FrameLayout computed.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 按钮容器，宽度不受父布局限制，定制MarginLayoutParams的测量规则
 */
internal class BubbleButtonContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec)
        // For example, a child measured at 120 px with 8 px margins on each side makes the
        // container 136 px wide; with no child, FrameLayout's own measurement stands.
        getChildAt(0)?.apply {
            val margin =
                ((layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) +
                        ((layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
            this@BubbleButtonContainerView.setMeasuredDimension(
                measuredWidth + margin,
                this@BubbleButtonContainerView.measuredHeight
            )
        }
    }
}
