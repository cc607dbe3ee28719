/*
 * Function object that makes a ConstraintLayout child's height MATCH_CONSTRAINT (0) and sets its
 * percent height to 0f.
 */
package com.torveria.duapp.libs.layout.dsl.helper

import androidx.constraintlayout.widget.ConstraintLayout

private class ConstraintHeightPercentageLambda : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val params = p1 as ConstraintLayout.LayoutParams
        params.height = 0
        params.matchConstraintPercentHeight = 0f
    }
}
