/*
 * Shows the seconds left in a 60-second countdown on the countdown text of a verification code
 * item, recomputed from the animator's progress on each animation frame.
 */
package com.torveria.duapp.libs.du_finance_widgets.view

import android.animation.ValueAnimator
import com.torveria.duapp.libs.du_finance_widgets.R

/**
 * 倒计时更新监听器
 */
class CountdownUpdateListener(
    val itemView: FinanceVerCodeItemView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedFraction
        val textView = itemView.binding.countdownView
        val format = itemView.context?.getString(R.string.du_finance_format_expiree_second) ?: ""
        // The remaining seconds shrink as progress grows and are truncated: fraction 0 gives 60,
        // fraction 0.5 gives 30 and fraction 0.99 gives 0.
        textView.text = String.format(format, ((1 - fraction) * 60).toInt())
    }
}
