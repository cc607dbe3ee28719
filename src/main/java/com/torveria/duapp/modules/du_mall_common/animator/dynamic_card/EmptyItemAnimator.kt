/*
 * Makes RecyclerView item changes happen with no animation at all. Each animate callback reports
 * its holder or holders finished at once and returns false, so RecyclerView never requests a
 * runPendingAnimations pass. isRunning always answers false, and since no animation is ever
 * started, runPendingAnimations and both end methods have nothing to do.
 */
package com.torveria.duapp.modules.du_mall_common.animator.dynamic_card

import androidx.recyclerview.widget.RecyclerView

/**
 * 空动画，不执行动画
 */
class EmptyItemAnimator : RecyclerView.ItemAnimator() {
    override fun runPendingAnimations() {
    }

    override fun animateAppearance(
        viewHolder: RecyclerView.ViewHolder,
        preLayoutInfo: ItemHolderInfo?,
        postLayoutInfo: ItemHolderInfo
    ): Boolean {
        dispatchAnimationFinished(viewHolder)
        return false
    }

    override fun animateDisappearance(
        viewHolder: RecyclerView.ViewHolder,
        preLayoutInfo: ItemHolderInfo,
        postLayoutInfo: ItemHolderInfo?
    ): Boolean {
        dispatchAnimationFinished(viewHolder)
        return false
    }

    override fun animatePersistence(
        viewHolder: RecyclerView.ViewHolder,
        preLayoutInfo: ItemHolderInfo,
        postLayoutInfo: ItemHolderInfo
    ): Boolean {
        dispatchAnimationFinished(viewHolder)
        return false
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preLayoutInfo: ItemHolderInfo,
        postLayoutInfo: ItemHolderInfo
    ): Boolean {
        // A change carries two holders, the outgoing and the incoming one, and each must be
        // reported finished on its own.
        dispatchAnimationFinished(oldHolder)
        dispatchAnimationFinished(newHolder)
        return false
    }

    override fun isRunning(): Boolean {
        return false
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
    }

    override fun endAnimations() {
    }
}
