/*
 * Function object that casts its argument to ConstraintLayout.LayoutParams and resets circleAngle
 * to 0f.
 */
package com.torveria.duapp.libs.layout.dsl.helper

import androidx.constraintlayout.widget.ConstraintLayout

private class CircleAngleLambda : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (p1 as ConstraintLayout.LayoutParams).circleAngle = 0f
    }
}
