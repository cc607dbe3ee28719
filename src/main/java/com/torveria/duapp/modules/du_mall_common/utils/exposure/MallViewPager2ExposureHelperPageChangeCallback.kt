/*
 * A page-change callback that overrides only onPageSelected; scroll callbacks keep the
 * ViewPager2.OnPageChangeCallback defaults.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import androidx.viewpager2.widget.ViewPager2

class MallViewPager2ExposureHelperPageChangeCallback: ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        throw NullPointerException()
    }
}
