/*
 * Implements all three ViewPager.OnPageChangeListener callbacks by throwing NullPointerException,
 * so a ViewPager holding this listener raises that exception on its first scroll or page-selection
 * event.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import androidx.viewpager.widget.ViewPager

class FsPageChangeListenerStub : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        throw NullPointerException()
    }

    override fun onPageSelected(position: Int) {
        throw NullPointerException()
    }

    override fun onPageScrollStateChanged(state: Int) {
        throw NullPointerException()
    }
}
