package com.torveria.duapp.photoviewer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.widget.FrameLayout

/**
 * [PhotoFragment] 入场动画监听
 */
class PhotoEnterAnimatorListener(
    val fragment: PhotoFragment,
    val zoomAnimator: ValueAnimator,
    val fadeAnimator: ValueAnimator,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        fragment.photoLogger.log("inAnimation. onAnimationStart. currentState : ${fragment.currentState}")
        fragment.applyState(-4)
    }

    override fun onAnimationEnd(animation: Animator) {
        // When loading is no longer possible, the end handling is skipped and the state set at
        // start stays.
        if (!fragment.canLoadImage()) {
            return
        }
        fragment.applyState(-1)
        fragment.binding.pvPhotoView.resetState()
        fragment.photoLogger.log("inAnimation. onAnimationEnd. isReadyLoadingBig : ${fragment.previewEnabled}")
        // The big image loads only if previewEnabled was already set; otherwise this only sets the
        // flag.
        if (fragment.previewEnabled) {
            fragment.loadBigImage(null)
            fragment.binding.pvPhotoView.setMinimumScaleType(3)
            // The max scale is at least 10; e.g. a fit scale of 12 gives 12 and a fit scale of 3
            // gives 10.
            fragment.binding.pvPhotoView.setMaxScale(if (fragment.getFitScale() > 10.0f) fragment.getFitScale() else 10.0f)
        } else {
            fragment.previewEnabled = true
        }
    }

    /**
     * Cancel jumps straight to the final layout: full size, black background, no translation, and
     * listeners removed so no more updates move the view.
     */
    override fun onAnimationCancel(animation: Animator) {
        fragment.applyState(-1)
        fragment.binding.pvPhotoView.apply {
            layoutParams = (layoutParams as FrameLayout.LayoutParams).also {
                it.width = fragment.binding.rootLayout.width
                it.height = fragment.binding.rootLayout.height
            }
        }
        fragment.binding.rootLayout.setBackgroundColor(Color.BLACK)
        fragment.binding.pvPhotoView.translationX = 0f
        fragment.binding.pvPhotoView.translationY = 0f
        fragment.enterAnimator?.removeAllListeners()

        zoomAnimator.removeAllUpdateListeners()
        fadeAnimator.removeAllUpdateListeners()
        fragment.photoLogger.log("inAnimation. onAnimationCancel. isReadyLoadingBig : ${fragment.previewEnabled}")
        // This uses the same previewEnabled gate as onAnimationEnd, but without the canLoadImage
        // check.
        if (fragment.previewEnabled) {
            fragment.loadBigImage(null)
            fragment.binding.pvPhotoView.setMinimumScaleType(3)
            fragment.binding.pvPhotoView.setMaxScale(
                if (fragment.getFitScale() > 10.0f) fragment.getFitScale() else 10.0f
            )
        } else {
            fragment.previewEnabled = true
        }
    }
}
