/*
 * Function object that resets a ConstraintLayout child's circleConstraint to UNSET, which removes
 * circular positioning.
 */
package com.torveria.duapp.libs.layout.dsl.helper

import androidx.constraintlayout.widget.ConstraintLayout

private class ToCircleOfViewLambda : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (p1 as ConstraintLayout.LayoutParams).circleConstraint = ConstraintLayout.LayoutParams.UNSET
    }
}
