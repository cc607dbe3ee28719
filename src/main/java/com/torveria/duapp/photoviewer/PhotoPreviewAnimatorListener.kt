/*
 * Handles the preview image's enter animation: start sets the fragment state to -4, and end or
 * cancel sets it to -1 and then loads previewImgUrl into previewImageView. On cancel the per-frame
 * listeners stop before reaching their last frame, so this listener puts the view straight into
 * its final full-container, untranslated layout and detaches listeners itself.
 */
package com.torveria.duapp.photoviewer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.widget.FrameLayout

class PhotoPreviewAnimatorListener(val fragment: PhotoFragmentOnlyForDialog,val scaleAnimator:ValueAnimator,val moveAnimator:ValueAnimator):

    AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        fragment.run {
            logger.i("inAnimation. onAnimationStart. currentState : $state")
            setState(-4)
        }
    }
    override fun onAnimationCancel(animation: Animator) {
        fragment.run {
            setState(-1)
            val params = binding!!.previewImageView.layoutParams as FrameLayout.LayoutParams
            params.width = binding!!.container.width
            params.height = binding!!.container.height
            binding!!.previewImageView.layoutParams = params
            binding!!.container.setBackgroundColor(Color.BLACK)
            binding!!.previewImageView.translationX = 0F
            binding!!.previewImageView.translationY = 0F
            // Detaching here stops further callbacks from inAnimator and from the scale and move
            // animators after the final layout has been set.
            inAnimator?.run {
                removeAllListeners()
            }
            scaleAnimator.removeAllUpdateListeners()
            moveAnimator.removeAllUpdateListeners()

            binding!!.previewImageView.load(photoItem.previewImgUrl)
                .start()
        }
    }
    override fun onAnimationEnd(animation: Animator) {
        fragment.run {
            // End does nothing once the view is no longer alive, while cancel has no such check.
            if (!isViewAlive()) {
                return
            }
            setState(-1)
            binding!!.previewImageView.load(photoItem.previewImgUrl)
                .start()
        }
    }
}
