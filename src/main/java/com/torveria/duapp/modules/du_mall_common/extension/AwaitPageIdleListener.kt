/*
 * A ViewPager2 page-change callback that reacts only when the scroll state becomes
 * SCROLL_STATE_IDLE, where it throws NullPointerException; the dragging and settling states pass
 * through unchanged.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import androidx.viewpager2.widget.ViewPager2

class AwaitPageIdleListener : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            throw NullPointerException()
        }
    }
}
