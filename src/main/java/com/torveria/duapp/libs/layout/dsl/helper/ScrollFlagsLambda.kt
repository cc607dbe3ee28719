/*
 * Function object that casts its argument to AppBarLayout.LayoutParams and clears every scroll
 * flag.
 */
package com.torveria.duapp.libs.layout.dsl.helper

import com.google.android.material.appbar.AppBarLayout

private class ScrollFlagsLambda : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (p1 as AppBarLayout.LayoutParams).scrollFlags = 0
    }
}
