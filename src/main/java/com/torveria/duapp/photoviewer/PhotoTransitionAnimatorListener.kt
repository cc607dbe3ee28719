/*
 * Handles the big image's enter animation on scaleImageView. Start sets state -4 and hides the
 * filter; end or cancel sets state -1, then either loads the big image or only raises
 * previewEnabled. Cancel first snaps the view to the full-container, untranslated layout and
 * detaches listeners; end instead signals the view, restores and refreshes the filter, and clears
 * viewModel.isFirstIn.
 */
package com.torveria.duapp.photoviewer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.widget.FrameLayout

class PhotoTransitionAnimatorListener(val fragment:PhotoFragmentOnlyForDialog,val scaleAnimator:ValueAnimator,val moveAnimator:ValueAnimator):AnimatorListenerAdapter(){
    override fun onAnimationStart(animation: Animator) {
        fragment.run {
            logger.i("inAnimation. onAnimationStart. currentState : $state")
            setState(-4)
            filterController?.setFilterVisible(false)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        fragment.run {
            setState(-1)
            val params = binding!!.scaleImageView.layoutParams as FrameLayout.LayoutParams
            params.width = binding!!.container.width
            params.height = binding!!.container.height
            binding!!.scaleImageView.layoutParams = params
            binding!!.container.setBackgroundColor(Color.BLACK)
            binding!!.scaleImageView.translationX = 0F
            binding!!.scaleImageView.translationY = 0F
            inAnimator?.run {
                removeAllListeners()
            }
            scaleAnimator.removeAllUpdateListeners()
            moveAnimator.removeAllUpdateListeners()

            logger.i("inAnimation. onAnimationCancel. isReadyLoadingBig : $previewEnabled")
            // 另一方已就绪时加载大图，否则标记为就绪
            if (previewEnabled) {
                loadBigImage(null)
                binding!!.scaleImageView.setMinimumScaleType(3)
                // Max scale is at least 10: fitScale 14 gives 14, fitScale 3 gives 10.
                binding!!.scaleImageView.setMaxScale(if (fitScale > 10F) fitScale else 10F)
            } else {
                previewEnabled = true
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.run {
            // Returns before touching binding, so an end after the view is gone changes no state.
            if (!isViewAlive()) {
                return
            }
            setState(-1)
            binding!!.scaleImageView.onEnterAnimationEnd()
            logger.i("inAnimation. onAnimationEnd. isReadyLoadingBig : $previewEnabled")
            if (previewEnabled) {
                loadBigImage(null)
                binding!!.scaleImageView.setMinimumScaleType(3)
                binding!!.scaleImageView.setMaxScale(if (fitScale > 10F) fitScale else 10F)
            } else {
                previewEnabled = true
            }
            filterController?.setFilterVisible(true)
            filterController?.updateDynamicFilter(true)
            viewModel.isFirstIn = false
        }
    }
}
