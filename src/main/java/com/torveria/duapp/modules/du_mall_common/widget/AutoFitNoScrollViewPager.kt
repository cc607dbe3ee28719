/*
 * Gives the pager the height of its first child, measured with no height limit, and turns every
 * page change into a jump without animation.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import com.torveria.duapp.common.widget.NoScrollViewPager

/**
 * 根据首个viewpager的内容来设定viewpager的高度
 */
class AutoFitNoScrollViewPager @JvmOverloads constructor(context: Context,attr:AttributeSet? =null)
    :NoScrollViewPager(context,attr){

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        getChildAt(0)?.let {
            // Measures the child at index 0 alone; its measured height becomes the exact height
            // passed to the pager's own measure.
            it.measure(widthMeasureSpec, makeMeasureSpec(0, UNSPECIFIED))
            super.onMeasure(widthMeasureSpec, makeMeasureSpec(it.measuredHeight, EXACTLY))
        } ?: run {
            // With no child yet the parent's spec is used unchanged.
            super.onMeasure(widthMeasureSpec,heightMeasureSpec)
        }
    }

    /**
     * The smoothScroll argument is ignored and false is always passed on.
     */
    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        // 始终不使用平滑滚动
        super.setCurrentItem(item, false)
    }
}
