/*
 * Rewrites the dialog's resend label on each animator frame with the seconds left, based on the
 * animated fraction rather than the animated value.
 */
package com.torveria.duapp.libs.du_finance_widgets.dialog

import android.animation.ValueAnimator
import com.melnetec.seller.R

class CountdownUpdateListener(
    val dialog: FinanceBottomVerCodeDialog
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedFraction
        dialog.resendView?.let {
            // Truncates toward zero: with 60 seconds, fraction 0.5 gives 30 and fraction 0.99
            // gives 0.
            val countDownSecond = ((1 - fraction) * dialog.countdownSeconds).toInt()
            it.text = String.format(dialog.context?.getString(R.string.libs_finance_resend)
                ?: "", countDownSecond)
        }
    }
}
