/*
 * Builds a new ViewPager2 from whatever context it receives, one per call.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import androidx.viewpager2.widget.ViewPager2

internal object ViewPager2Factory : (Context) -> ViewPager2 {
    override fun invoke(p1: Context): ViewPager2 = ViewPager2(p1)
}
