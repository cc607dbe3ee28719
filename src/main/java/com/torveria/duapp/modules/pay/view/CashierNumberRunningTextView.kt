/*
 * Shows a cashier amount and, when a new amount is lower than the one shown before, runs a
 * ValueAnimator from the old number down to the new one. setContentWithReduceAnim decides on each
 * call whether to set the text directly or to animate, and it keeps previousText as the base for
 * the next comparison. stopAnim tears the animator down; it runs on detach and when a new amount
 * interrupts a running animation. Per-frame and lifecycle callbacks go to
 * CashierNumberAnimListener and CashierNumberAnimatorListener, which both receive this view.
 */
package com.torveria.duapp.modules.pay.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import app.log2.AppLogger
import com.torveria.duapp.common.widget.font.FontText
import java.text.DecimalFormat

/**
 * 支付界面的金额滚动 tv
 */
class CashierNumberRunningTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
        FontText(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Start value of the animation when previousText does not parse as a number.
         */
        const val INITIAL_VALUE = 0
    }

    /**
     * Last accepted amount string. It is updated on every path except when the new string does not
     * parse.
     */
    var previousText: String? = null
    var animator: ValueAnimator? = null

    /**
     * Set true once an animator starts and reset by stopAnim; a second decrease that arrives while
     * it is true shows the new text directly.
     */
    var isAnimRunning = false
    val animEnabled = true
    // 动画时长
    val animDuration = 800

    val decimalFormat: DecimalFormat? = DecimalFormat("0.00")


    fun stopAnim() {
        AppLogger.info("CashierNumberRunningTextView停止stopAnim $animator", "")
        // Listeners are removed before cancel() because ValueAnimator.cancel() calls the cancel
        // and end callbacks; removing them first keeps those callbacks from running.
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        isAnimRunning = false
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator when the view leaves the window, because its listeners hold this
        // view.
        if (animator != null) {
            stopAnim()
        }
    }

    /**
     * 设置从大变小的，加上动画
     */
    fun setContentWithReduceAnim(str: String) {
        AppLogger.info("CashierNumberRunningTextView setContentWithReduceAnim设置文字 $str $animator", "")
        // A first or unchanged value has nothing to animate from.
        if (previousText.isNullOrEmpty() || previousText == str) {
            setText(str)
            previousText = str
            AppLogger.info("CashierNumberRunningTextView设置了相同的文字，直接 return $str $animator", "")
            return
        }
        AppLogger.info("CashierNumberRunningTextView设置不同的文字，继续走str =  $str $animator preStr = $previousText， ", "")
        //去掉逗号和负号后再转float
        val moneyStr = str.replace(",", "")
            .replace("-", "")
        // previousText is parsed with commas removed, keeping any minus sign. If it does not
        // parse, the start value is 0.
        val premoney = previousText?.replace(",", "")?.toFloatOrNull() ?: INITIAL_VALUE.toFloat()
        try {
            val finalFloat = moneyStr.toFloatOrNull()
            if (finalFloat == null) {
                setText(str)
                AppLogger.info("CashierNumberRunningTextView finalFloat为空了，设置moneyStr = $str, 直接 return $animator", "")
                stopAnim()
                return
            }
            // Only decreases animate. Example: "1,299.00" then "999.00" animates from 1299 to 999
            // over 800 ms, while "1,500.00" is set directly. The minus sign is stripped only from
            // the new value, so "-3" after "-5" compares 3 with -5 and is set directly.
            if (finalFloat >= premoney) {
                setText(str)
                previousText = str
                AppLogger.info("CashierNumberRunningTextView finalFloat大于=preMoney了，设置moneyStr = $str, 直接 return $animator", "")
                stopAnim()
                return
            } else {
                if (isAnimRunning) {
                    stopAnim()
                    setText(str)
                    previousText = str
                    AppLogger.info("CashierNumberRunningTextView isAnimRunning正在运行，需要停止，设置preStr $str $animator", "")
                    return
                } else {
                    AppLogger.info("CashierNumberRunningTextView不停止isAnimRunning = $isAnimRunning $animator", "")
                }
                // The text is not set on this path; previousText moves to the target so the next
                // call compares against it.
                animator = ValueAnimator.ofFloat(premoney, finalFloat)
                animator?.setDuration(animDuration.toLong())

                animator?.addUpdateListener(CashierNumberAnimListener(this))
                val animatorListener: Animator.AnimatorListener = CashierNumberAnimatorListener(this)
                animator?.addListener(animatorListener)
                AppLogger.info("CashierNumberRunningTextView开始$animator", "")
                animator?.start()
                isAnimRunning = true
                previousText = str
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            AppLogger.info("CashierNumberRunningTextViewcatch $animator", "")
            setText(str)
            previousText = str
        }
    }
}
