/*
 * ViewPager.OnPageChangeListener whose onPageSelected and onPageScrolled bodies are empty, so page
 * selection and scroll offsets are ignored by this listener.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import androidx.viewpager.widget.ViewPager

/**
 * 当滑动页面状态产生变化时回调 (其余默认无动作)
 */
class FsDoOnPageScrollStateChangedListener : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {
        throw NullPointerException()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
}
