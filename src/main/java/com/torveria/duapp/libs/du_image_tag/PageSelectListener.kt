/*
 * ViewPager listener whose onPageSelected throws NullPointerException without calling the base
 * method.
 */
package com.torveria.duapp.libs.du_image_tag

import androidx.viewpager.widget.ViewPager

class PageSelectListener : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        throw NullPointerException()
    }
}
