/*
 * A ViewGroup that measures every child, sizes its height to the tallest child plus vertical
 * margins when wrapping, and lays visible children out left to right in one row from x 0, ignoring
 * its own padding. Placement stops at the first child that would cross the measured width, so that
 * child and all after it get no new layout.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat

/**
 * 测量孩子的宽高,展示孩子
 */
class OneLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Returning MarginLayoutParams lets measure and layout read the margins children declare in
     * XML.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs);
    }
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //摆放当前容器里面的所有的孩子
        val count = childCount
        var left = 0
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                continue
            }
            val param = child.layoutParams
            val leftMargin = if (param is MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(param)else 0
            // Only the start margin shifts the child; the end margin is never added, so the next
            // child starts right at this one's right edge.
            left += leftMargin
            //获取右边距
            val right = left + child.measuredWidth
            val param2 = child.layoutParams
            var top = 0
            if (param2 is MarginLayoutParams) {
                top = param2.topMargin
            }
            //获取底边距
            val bottom = top + child.measuredHeight
            //判断是否超出范围
            if (right > measuredWidth) {
                // Example: width 300 and children 120, 120 and 100 wide without margins fill 0-120
                // and 120-240, then 340 exceeds 300 and the loop returns.
                return
            }
            //进行布局
            child.layout(left, top, right, bottom)
            //下一个孩子的位置
            left = right
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //修改自身的宽高
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //测量所有的孩子
        val childCount = childCount
        var maxHeight = 0
        // Children are measured against the container's own specs, so their margins are not taken
        // out of the space offered.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            //测量孩子
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            //获取孩子本身的margin参数
            val param = child.layoutParams
            var loutTopMargin = 0
            var loutBottomMargin = 0
            if (param is MarginLayoutParams) {
                loutTopMargin = param.topMargin
                loutBottomMargin = param.bottomMargin
            }
            //孩子的行高度（高 + top + bottom）
            val totalHeight = child.measuredHeight + loutTopMargin + loutBottomMargin
            if (maxHeight < totalHeight) {
                maxHeight = totalHeight
            }
        }
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Only an AT_MOST height is replaced: children of 40+4+4 and 30 give 48, raised to
        // minimumHeight if larger; EXACTLY keeps the spec size, and width always comes from super.
        if (heightMode == MeasureSpec.AT_MOST) {
            //设置容器的测量数据
            setMeasuredDimension(measuredWidth, minimumHeight.coerceAtLeast(maxHeight))
        }
    }
}
