/*
 * Drives the big image's enter animation frame by frame: each update of a float animator grows
 * scaleImageView from the item's start size toward the container size and shrinks its offset to
 * zero, doing nothing once the view is no longer alive.
 */
package com.torveria.duapp.photoviewer

import android.animation.ValueAnimator
import android.widget.FrameLayout

class PhotoFrameUpdateListener(val fragment: PhotoFragmentOnlyForDialog) :ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        fragment.run {
            if (isViewAlive()) {
                // The cast needs a float-valued animator; with fraction 0.5, start width 200 and
                // container width 1080 the view gets 200 + 880 × 0.5 = 640.
                val fraction = valueAnimator.animatedValue as Float
                //大图宽高渐变
                val width = photoItem.inImgSize.w + (binding!!.container.width - photoItem.inImgSize.w) * fraction
                val height = photoItem.inImgSize.h + (binding!!.container.height - photoItem.inImgSize.h) * fraction
                val params = binding!!.scaleImageView.layoutParams as FrameLayout.LayoutParams
                params.width = width.toInt()
                params.height = height.toInt()
                binding!!.scaleImageView.layoutParams = params
                //大图位移渐变
                binding!!.scaleImageView.translationX = (photoItem.inLocation.x - photoItem.inImgSize.w.toFloat() / 2) * (1 - fraction)
                binding!!.scaleImageView.translationY = (photoItem.inLocation.y - photoItem.inImgSize.h.toFloat() / 2) * (1 - fraction)
            }
        }
    }
}
