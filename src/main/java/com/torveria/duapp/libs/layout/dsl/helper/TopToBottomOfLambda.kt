/*
 * Function object that anchors a ConstraintLayout child's top edge to its parent's bottom, and
 * clears topToTop so that edge has one anchor.
 */
package com.torveria.duapp.libs.layout.dsl.helper

import androidx.constraintlayout.widget.ConstraintLayout

private class TopToBottomOfLambda : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val params = p1 as ConstraintLayout.LayoutParams
        params.topToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.UNSET
    }
}
