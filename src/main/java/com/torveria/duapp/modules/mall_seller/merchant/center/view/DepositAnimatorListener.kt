/*
 * Waits for an animation to end, then attaches a DepositScrollListener to the deposit view's
 * recycler view, passing on the shared scrolled flag and the same animator.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.animation.Animator
import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

class DepositAnimatorListener(
    private val depositView: IMCDepositView,
    private val scrolled: Ref.BooleanRef,
    private val animator: ValueAnimator,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // The scroll listener is added only once the animation has ended; the Ref.BooleanRef lets
        // both listeners share one flag.
        depositView.binding.recyclerView.addOnScrollListener(DepositScrollListener(scrolled, animator))
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
