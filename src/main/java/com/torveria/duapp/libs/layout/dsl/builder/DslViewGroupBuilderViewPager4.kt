/*
 * ViewPager handler that takes a pager and returns without changing it.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import androidx.viewpager.widget.ViewPager

private object DslViewGroupBuilderViewPager4 : (ViewPager) -> Unit {
    override fun invoke(pager: ViewPager) {
    }
}
