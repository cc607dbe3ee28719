/*
 * ViewPager2 page callback that runs the base onPageSelected, then throws NullPointerException on
 * every selection.
 */
package com.torveria.duapp.libs.du_image_tag

import androidx.viewpager2.widget.ViewPager2

class PageSelectCallback2 : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        throw NullPointerException()
    }
}
