/*
 * Function object that casts its argument to CollapsingToolbarLayout.LayoutParams and sets
 * collapseMode to 0.
 */
package com.torveria.duapp.libs.layout.dsl.helper

import com.google.android.material.appbar.CollapsingToolbarLayout

private class CollapseModeLambda : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (p1 as CollapsingToolbarLayout.LayoutParams).collapseMode = 0
    }
}
