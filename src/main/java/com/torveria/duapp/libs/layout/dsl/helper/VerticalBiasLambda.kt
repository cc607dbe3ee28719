/*
 * Private function object whose invoke casts its argument to ConstraintLayout.LayoutParams,
 * failing with ClassCastException otherwise.
 */
package com.torveria.duapp.libs.layout.dsl.helper

import androidx.constraintlayout.widget.ConstraintLayout

private class VerticalBiasLambda : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        p1 as ConstraintLayout.LayoutParams
        throw NullPointerException()
    }
}
