/*
 * ViewPager.OnPageChangeListener whose onPageSelected and onPageScrollStateChanged bodies are
 * empty, so page selection and scroll-state changes are ignored here.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import androidx.viewpager.widget.ViewPager

/**
 * 当滑动页面偏移变化时回调 (其余默认无动作)
 */
class FsDoOnPageScrolledListener : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        throw NullPointerException()
    }
}
