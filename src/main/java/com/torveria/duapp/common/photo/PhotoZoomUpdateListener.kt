/*
 * On each frame, grows the photo view linearly from the item's entry size to the container size by
 * the animated value, from 0 to 1. Over the same frame it slides the view from the entry offset to
 * no offset, reaching no offset at 1.
 */
package com.torveria.duapp.common.photo

import android.animation.ValueAnimator
import android.widget.FrameLayout
import com.torveria.duapp.common.extension.isFragmentAlive

/**
 * 放大的属性动画更新监听
 */
class PhotoZoomUpdateListener (private val fragment: PhotoFragment) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (!fragment.isFragmentAlive) return
        val value  = animation.animatedValue as Float
        // For example, entry width 200, container 1000 and value 0.5 give a width of 600.
        val w = (fragment.binding.photoContainer.width - fragment.itemModel.inImgSize.w) * value + fragment.itemModel.inImgSize.w
        val h = (fragment.binding.photoContainer.height - fragment.itemModel.inImgSize.h) * value + fragment.itemModel.inImgSize.h
        //更新包容视图的大小
        val params = fragment.binding.photo.layoutParams as FrameLayout.LayoutParams
        params.width = w.toInt()
        params.height = h.toInt()
        fragment.binding.photo.layoutParams = params

        //更新包容视图的位移
        val scaleValue = 1 - value
        // The offset is the entry location minus half the entry size, scaled by 1 - value. For
        // example, x 300, w 200 and value 0.25 give (300 - 100) * 0.75 = 150.
        val offsetX = (fragment.itemModel.inLocation.x - fragment.itemModel.inImgSize.w / 2f) * scaleValue
        val offsetY = (fragment.itemModel.inLocation.y - fragment.itemModel.inImgSize.h / 2f) * scaleValue
        fragment.binding.photo.setTranslationX(offsetX)
        fragment.binding.photo.setTranslationY(offsetY)
    }
}
