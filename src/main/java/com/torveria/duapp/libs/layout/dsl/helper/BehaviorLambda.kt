/*
 * Function object that casts its argument to CoordinatorLayout.LayoutParams and removes any
 * attached behavior.
 */
package com.torveria.duapp.libs.layout.dsl.helper

import androidx.coordinatorlayout.widget.CoordinatorLayout

private class BehaviorLambda : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (p1 as CoordinatorLayout.LayoutParams).behavior = null
    }
}
