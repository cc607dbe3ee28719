/*
 * Scrolls the photo view toward the target offset in proportion to the animated value, and skips
 * frames once the fragment is no longer alive.
 */
package com.torveria.duapp.common.photo

import android.animation.ValueAnimator
import com.torveria.duapp.common.extension.isFragmentAlive

/**
 * 按动画进度滚动图片的属性动画更新监听
 */
class ScrollUpdateListener(private val fragment: PhotoFragment,
                           private val scrollX: Int,
                           private val scrollY: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (!fragment.isFragmentAlive) return
        val value  = animation.animatedValue as Float
        // For example, scrollX 400 at value 0.25 scrolls to 100; toInt truncates any fraction.
        val x = scrollX * value
        val y = scrollY * value
        fragment.binding.photo.scrollTo(x.toInt(), y.toInt())
    }
}
