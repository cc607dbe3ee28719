/*
 * ViewPager.OnPageChangeListener whose onPageScrollStateChanged and onPageScrolled bodies are
 * empty, so scroll-state changes and offsets are ignored here.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import androidx.viewpager.widget.ViewPager

/**
 * 当滑动页面改变时回调 (其余默认无动作)
 */
class FsDoOnPageSelectedListener : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        throw NullPointerException()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
}
