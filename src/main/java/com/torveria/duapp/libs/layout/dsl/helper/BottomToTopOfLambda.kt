/*
 * Function object that anchors a ConstraintLayout child's bottom edge to its parent's top, and
 * clears bottomToBottom so that edge has one anchor.
 */
package com.torveria.duapp.libs.layout.dsl.helper

import androidx.constraintlayout.widget.ConstraintLayout

private class BottomToTopOfLambda : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val params = p1 as ConstraintLayout.LayoutParams
        params.bottomToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
    }
}
