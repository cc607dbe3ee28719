/*
 * Makes a ConstraintLayout's first child visible, as DEFAULT_INDEX is 0, View.VISIBLE's value; an
 * empty layout is left unchanged.
 */
package com.torveria.duapp.modules.du_mall_common.views

import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Lambda

internal class VoteUpdateLambda : Lambda<Unit>(1), (ConstraintLayout) -> Unit {
    override fun invoke(layout: ConstraintLayout) {
        if (layout.childCount > 0) {
            layout.getChildAt(0).visibility = SlidingVoteProgressView.DEFAULT_INDEX
        }
    }
}
