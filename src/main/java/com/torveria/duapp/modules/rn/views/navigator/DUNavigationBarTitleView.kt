/*
 * Lays out each child at its measured size within the group's own bounds, using rowAlign for
 * horizontal and columnAlign for vertical placement, both set by the view manager from props.
 */
package com.torveria.duapp.modules.rn.views.navigator

import android.content.Context
import com.facebook.react.views.view.ReactViewGroup
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify

class DUNavigationBarTitleView(context: Context?) : ReactViewGroup(context) {
    var columnAlign: YogaAlign = YogaAlign.FLEX_START
    var rowAlign: YogaJustify = YogaJustify.FLEX_START

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // For example, with a width of 200 and a child 80 wide, CENTER gives left 60, FLEX_END
            // gives 120, and any other value pins the child to 0.
            val childLeft = when (rowAlign) {
                YogaJustify.CENTER -> (width - child.measuredWidth) / 2
                YogaJustify.FLEX_END -> width - child.measuredWidth
                else -> 0
            }
            val childTop = when (columnAlign) {
                YogaAlign.CENTER -> (height - child.measuredHeight) / 2
                YogaAlign.FLEX_END -> height - child.measuredHeight
                else -> 0
            }
            child.layout(childLeft, childTop, childLeft + child.measuredWidth, childTop + child.measuredHeight)
        }
    }
}
