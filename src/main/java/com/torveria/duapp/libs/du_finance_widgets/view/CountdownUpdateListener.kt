package com.torveria.duapp.libs.du_finance_widgets.view

import android.animation.ValueAnimator
import androidx.camera.video.internal.b_2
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
        // Shows the seconds left out of 60. For example, a fraction of 0.25 gives 45.
        b_2.d(arrayOf<Any?>(((1 - fraction) * 60).toInt()), 1, format, textView)
    }
}
