/*
 * On the first rightward horizontal scroll, this plays the shared animator backwards once. It also
 * saves a flag so the intro animation is not started again. The caller owns the boolean ref.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.utils.MmkvUtils
import kotlin.jvm.internal.Ref

class DepositScrollListener(private val flagRef: Ref.BooleanRef, private val animator: ValueAnimator) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx > 0) {
            //确定 动画只播放第一次
            if (!flagRef.element) {
                flagRef.element = true
                // reverse() runs the animation from its current value back toward its start value.
                animator.reverse()
                MmkvUtils.put(true, "SHOW_DEPOSIT_MODULE_ANIM", null)
            }
        }

        super.onScrolled(recyclerView, dx, dy)
    }
}
