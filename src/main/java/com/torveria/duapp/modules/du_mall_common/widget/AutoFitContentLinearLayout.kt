/*
 * A LinearLayout that measures itself once normally, then measures every child with the padded
 * width and no height limit, takes the tallest child height, clamps it to [minHeight, maxHeight]
 * and measures again with that exact height.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 根据内容自适应高度
 */
class AutoFitContentLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs) {

    internal var minHeight: Int = 0
    internal var maxHeight: Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // First pass sets up the LinearLayout's own state before the children are measured again
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val contentWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
            0.coerceAtLeast(
                MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
            ), MeasureSpec.getMode(widthMeasureSpec)
        )
        var contentMaxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A spec of 0 is UNSPECIFIED with size 0, so each child reports its full content
            // height.
            child.measure(contentWidthMeasureSpec, 0)
            val measuredHeight = child.measuredHeight
            if (measuredHeight > contentMaxHeight) {
                contentMaxHeight = measuredHeight
            }
        }
        val sizeAdjustedHeightMeasureSpec =
            if (contentMaxHeight == 0)
                // With no children, or only zero-height ones, the parent's original height spec is
                // kept.
                heightMeasureSpec
            else
                MeasureSpec.makeMeasureSpec(
                    contentMaxHeight.let {
                        when {
                            it < minHeight -> minHeight
                            // minHeight is checked first, and a maxHeight of 0 means no upper cap;
                            // with minHeight 100 and maxHeight 300, a tallest child of 50 gives
                            // 100 and one of 400 gives 300.
                            maxHeight > 0 && it > maxHeight -> maxHeight
                            else -> it
                        }
                    },
                    MeasureSpec.EXACTLY
                )
        super.onMeasure(
            widthMeasureSpec,
            sizeAdjustedHeightMeasureSpec
        )
    }
}
