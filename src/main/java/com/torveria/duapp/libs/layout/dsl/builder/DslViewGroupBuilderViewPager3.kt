/*
 * Factory that constructs a new ViewPager with the supplied Context on each call.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import androidx.viewpager.widget.ViewPager

private object DslViewGroupBuilderViewPager3 : (Context) -> ViewPager {
    override fun invoke(context: Context) = ViewPager(context)
}
