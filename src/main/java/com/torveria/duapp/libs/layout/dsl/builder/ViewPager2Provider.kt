/*
 * Ignores the given context and returns the same pager it was built with on every call.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import androidx.viewpager2.widget.ViewPager2

internal class ViewPager2Provider(private val pager:ViewPager2) :(Context)-> ViewPager2{
    override fun invoke(p1: Context): ViewPager2 {
        return pager
    }
}
