/*
 * Nullable ViewPager factory whose invoke returns null for every Context it receives.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import androidx.viewpager.widget.ViewPager

private class DslViewGroupBuilderViewPager2 : (Context) -> ViewPager? {
    override fun invoke(context: Context): ViewPager? = null
}
