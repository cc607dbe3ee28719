/*
 * Function object that ties a ConstraintLayout child's circle constraint to its parent through
 * PARENT_ID.
 */
package com.torveria.duapp.libs.layout.dsl.helper

import androidx.constraintlayout.widget.ConstraintLayout

private class ToCircleOfLambda : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (p1 as ConstraintLayout.LayoutParams).circleConstraint = ConstraintLayout.LayoutParams.PARENT_ID
    }
}
