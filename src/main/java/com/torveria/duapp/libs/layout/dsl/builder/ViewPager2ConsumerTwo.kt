/*
 * Internal no-op ViewPager2 callback; invoking it leaves the pager untouched.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import androidx.viewpager2.widget.ViewPager2

internal object ViewPager2ConsumerTwo : (ViewPager2) -> Unit {
    override fun invoke(p1: ViewPager2) = Unit
}
