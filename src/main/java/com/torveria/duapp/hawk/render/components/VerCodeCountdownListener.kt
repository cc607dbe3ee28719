/*
 * Drives one of two per-frame updates from a ValueAnimator, chosen by kind. Kind 0 copies the
 * animated Float onto the host view's alpha, and any other kind rewrites a dialog's resend label.
 */
package com.torveria.duapp.hawk.render.components

import android.animation.ValueAnimator
import android.view.View
import com.torveria.duapp.modules.du_mall_common.dialog.BottomVerCodeDialog

class VerCodeCountdownListener(val target:Any, val kind:Int):
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when(kind){
            0->{
                val alpha = valueAnimator.animatedValue as Float
                // Kind 0 requires target to be an AnimationManager. A missing host view just skips
                // the update.
                val view: View? = (target as AnimationManager<*, *>).host.view
                view?.alpha = alpha
            }
        else->{
            val animatedValue = valueAnimator.animatedFraction
            val tvRetry = (target as BottomVerCodeDialog).binding.tvReSendVerCode
            // At fraction 0.25, (1 - 0.25) * 60 = 45, so the label reads 45. toInt truncates, so
            // 0.99 gives 0.
            val leftTime = ((1 - animatedValue) * 60).toInt()//60s
            tvRetry.text = String.format("重发%d s", leftTime)
        }
        }
    }
}
