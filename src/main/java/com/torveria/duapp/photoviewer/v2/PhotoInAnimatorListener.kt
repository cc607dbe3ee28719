package com.torveria.duapp.photoviewer.v2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.widget.FrameLayout

/**
 * [PhotoFragmentV2]'s enter animation: state -4 while it runs, -1 after. The big image loads once
 * both the animation and the preview are through (animationIdle is the flag the preview load and
 * this listener hand each other); a cancel jumps to the final layout.
 */
class PhotoInAnimatorListener(
    private val fragment: PhotoFragmentV2,
    private val zoomAnimator: ValueAnimator,
    private val fadeAnimator: ValueAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        fragment.logger.info("inAnimation. onAnimationStart. currentState : ${fragment.currentState}")
        fragment.setState(-4)
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!fragment.isViewAlive()) {
            return
        }
        fragment.setState(-1)
        fragment.binding!!.pvPhotoView.resetState()
        afterEnter()
    }

    override fun onAnimationCancel(animation: Animator) {
        if (!fragment.isViewAlive()) {
            return
        }
        fragment.setState(-1)
        val binding = fragment.binding!!
        binding.pvPhotoView.layoutParams = (binding.pvPhotoView.layoutParams as FrameLayout.LayoutParams).also {
            it.width = binding.rootLayout.width
            it.height = binding.rootLayout.height
        }
        binding.rootLayout.setBackgroundColor(Color.BLACK)
        binding.pvPhotoView.translationX = 0f
        binding.pvPhotoView.translationY = 0f
        fragment.inAnimator?.removeAllListeners()
        zoomAnimator.removeAllUpdateListeners()
        fadeAnimator.removeAllUpdateListeners()
        afterEnter()
    }

    private fun afterEnter() {
        fragment.logger.info("inAnimation. end. animationIdle : ${fragment.animationIdle}")
        if (fragment.animationIdle) {
            fragment.loadBigImage(null)
            fragment.binding!!.pvPhotoView.setMinimumScaleType(3)
            fragment.binding!!.pvPhotoView.setMaxScale(if (fragment.baseScale > 10.0f) fragment.baseScale else 10.0f)
        } else {
            fragment.animationIdle = true
        }
    }
}
