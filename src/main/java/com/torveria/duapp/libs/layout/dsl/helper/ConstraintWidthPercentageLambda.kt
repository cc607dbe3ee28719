/*
 * Function object that makes a ConstraintLayout child's width MATCH_CONSTRAINT (0) and sets its
 * percent width to 0f.
 */
package com.torveria.duapp.libs.layout.dsl.helper

import androidx.constraintlayout.widget.ConstraintLayout

private class ConstraintWidthPercentageLambda : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val params = p1 as ConstraintLayout.LayoutParams
        params.width = 0
        params.matchConstraintPercentWidth = 0f
    }
}
