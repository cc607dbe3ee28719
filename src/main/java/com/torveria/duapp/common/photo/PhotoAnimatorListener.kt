/*
 * Handles the start, end and cancel of a photo's entry animation for PhotoFragment. On start it
 * sets state -4. On end or cancel it sets state -1 and, if animationEnabled is true, loads the
 * full image with a max scale of at least 10. If animationEnabled is false, it only sets the flag
 * to true so that a later pass loads the image. Cancel also restores the photo to the container's
 * size with a black background and zero translation, and removes the listeners from the animators
 * it holds.
 */
package com.torveria.duapp.common.photo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.widget.FrameLayout
import com.torveria.duapp.common.extension.isFragmentAlive

class PhotoAnimatorListener(
    private val fragment: PhotoFragment,
    private val zoomAnimator: ValueAnimator,
    private val fadeAnimator: ValueAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        fragment.apply {
            setState(-1)

            //恢复包容视图的大小
            val params = binding.photo.layoutParams as FrameLayout.LayoutParams
            // Snaps the photo to the full container size, because the zoom updates that would have
            // reached it stopped early.
            params.width = binding.photoContainer.width
            params.height = binding.photoContainer.height
            binding.photo.layoutParams = params
            //恢复背景色
            binding.photoContainer.setBackgroundColor(Color.BLACK)
            //恢复图片的位置
            binding.photo.setTranslationX(0f)
            binding.photo.setTranslationY(0f)
            //移除监听,释放引用
            inAnimator?.apply {
                removeAllListeners()
            }
            zoomAnimator.apply {
                removeAllUpdateListeners()
            }
            this@PhotoAnimatorListener.fadeAnimator.apply {
                removeAllUpdateListeners()
            }
            logger.info("inAnimation. onAnimationCancel. isReadyLoadingBig : $animationEnabled")
            if (animationEnabled) {
                loadBigImage(null)
                binding.photo.setMinimumScaleType(3)
                // Max scale is fitScale when that is above 10, otherwise 10. For example, fitScale
                // 4 gives 10 and fitScale 12 gives 12.
                binding.photo.maxScale = if (fitScale > 10) fitScale else 10f
            } else {
                animationEnabled = true
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        fragment.logger.info("inAnimation. onAnimationStart. currentState : ${fragment.currentState}")
        fragment.setState(-4)
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.apply {
            // End returns early when the fragment is no longer alive, since every following step
            // touches its binding.
            if (!isFragmentAlive) return
            setState(-1)
            // Resets the image's zoom and centre before any full image is loaded.
            binding.photo.resetScaleAndCenter()
            logger.info("inAnimation. onAnimationEnd. isReadyLoadingBig : $animationEnabled")
            if (animationEnabled) {
                loadBigImage(null)
                binding.photo.setMinimumScaleType(3)
                binding.photo.maxScale = if (fitScale > 10) fitScale else 10f
            } else {
                animationEnabled = true
            }
        }
    }
}
