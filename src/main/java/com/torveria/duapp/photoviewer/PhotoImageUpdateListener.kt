/*
 * Applies the same per-frame interpolation to previewImageView: size moves from the item's start
 * size to the container size and the offset is scaled by (1 - fraction), skipped when the view is
 * no longer alive.
 */
package com.torveria.duapp.photoviewer

import android.animation.ValueAnimator
import android.widget.FrameLayout

class PhotoImageUpdateListener(val fragment: PhotoFragmentOnlyForDialog):ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        fragment.run {
            if (isViewAlive()) {
                // Like the big-image listener, this needs a float-valued animator or the cast
                // throws.
                val fraction = valueAnimator.animatedValue as Float
                //图片宽高渐变
                val width = photoItem.inImgSize.w + (binding!!.container.width - photoItem.inImgSize.w) * fraction
                val height = photoItem.inImgSize.h + (binding!!.container.height - photoItem.inImgSize.h) * fraction
                val params = binding!!.previewImageView.layoutParams as FrameLayout.LayoutParams
                params.width = width.toInt()
                params.height = height.toInt()
                binding!!.previewImageView.layoutParams = params
                //图片位移渐变
                binding!!.previewImageView.translationX = (photoItem.inLocation.x - photoItem.inImgSize.w.toFloat() / 2) * (1 - fraction)
                binding!!.previewImageView.translationY = (photoItem.inLocation.y - photoItem.inImgSize.h.toFloat() / 2) * (1 - fraction)
            }
        }

    }
}
