package com.torveria.duapp.photoviewer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator

/**
 * The dialog page's exit animation listener: the page enters the in-animation state (-4) when the
 * return animation starts, and leaves through its exit listener whether the animation ends or is
 * cancelled (the dialog form of OutAnimationListener).
 */
class MemInfoTickTask(
    private val animatorSet: AnimatorSet,
    private val fragment: PhotoFragmentOnlyForDialog,
    private val animator: ValueAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        fragment.logger.i("outAnimation. onAnimationStart. currentState : ${fragment.state}")
        fragment.setState(-4)
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        // Listeners are removed before leaving, so the set and the value animator send no more
        // callbacks to the fragment.
        animatorSet.removeAllListeners()
        animator.removeAllUpdateListeners()
        fragment.exitListener?.onExit()
        fragment.logger.i("outAnimation. onAnimationCancel.")
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animatorSet.removeAllListeners()
        fragment.exitListener?.onExit()
        fragment.logger.i("outAnimation. onAnimationEnd.")
    }
}
