/*
 * Measures normally, then overrides its width with the first child's measured width plus that
 * child's horizontal margins.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 按钮容器，定制MarginLayoutParams测量规则
 */
internal class ButtonContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Padding and the width the parent offered are both dropped. Under an exact 300 px spec, a
        // 100 px child with 10 px margins on each side yields a 120 px container.
        getChildAt(0)?.apply {
            val margin =
                ((layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) +
                        ((layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
            this@ButtonContainerView.setMeasuredDimension(
                measuredWidth + margin,
                this@ButtonContainerView.measuredHeight
            )
        }
    }
}
