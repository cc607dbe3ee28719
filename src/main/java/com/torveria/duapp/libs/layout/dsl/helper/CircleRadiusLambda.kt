/*
 * Function object that casts its argument to ConstraintLayout.LayoutParams and resets circleRadius
 * to 0.
 */
package com.torveria.duapp.libs.layout.dsl.helper

import androidx.constraintlayout.widget.ConstraintLayout

private class CircleRadiusLambda : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (p1 as ConstraintLayout.LayoutParams).circleRadius = 0
    }
}
