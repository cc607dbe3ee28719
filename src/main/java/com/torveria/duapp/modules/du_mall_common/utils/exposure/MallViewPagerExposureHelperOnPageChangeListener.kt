/*
 * Implements the full ViewPager.OnPageChangeListener, with onPageScrolled and
 * onPageScrollStateChanged left empty, so only page selection runs any code.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import androidx.viewpager.widget.ViewPager

class MallViewPagerExposureHelperOnPageChangeListener: ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        throw NullPointerException()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
