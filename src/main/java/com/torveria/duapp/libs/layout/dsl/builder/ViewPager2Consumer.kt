/*
 * No-op ViewPager2 callback: invoking it ignores the pager and returns Unit.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import androidx.viewpager2.widget.ViewPager2

object ViewPager2Consumer : (ViewPager2) -> Unit {
    override fun invoke(p1: ViewPager2) = Unit
}
