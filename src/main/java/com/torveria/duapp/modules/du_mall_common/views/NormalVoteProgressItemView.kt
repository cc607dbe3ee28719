/*
 * ConstraintLayout item view for a vote option that holds an average vote count and gives access
 * to its model, progress value and progress background view, with its own measure pass.
 */
package com.torveria.duapp.modules.du_mall_common.views

import androidx.constraintlayout.widget.ConstraintLayout

class NormalVoteProgressItemView protected constructor(): ConstraintLayout(null!!) {
    var avgVoteNum: Int = 0

    public fun getModel(): NormalVoteProgressItemModel? {
        return null
    }

    public fun getProgressBackground(): NormalProgressItemView {
        throw NullPointerException()
    }

    public fun getProgress(): Int {
        throw NullPointerException()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        throw NullPointerException()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
