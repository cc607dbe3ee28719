/*
 * Runs a five-second countdown that updates the result screen's text once a second, then notifies
 * the activity and shows a result built from its repayId.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.CountDownTimer
import com.torveria.duapp.modules.financialstagesdk.model.RepayResult

class RepayResultCountdownTimer(val activity: RepayResultActivity) : CountDownTimer(5000, 1000) {

    override fun onFinish() {
        activity.onCountdownFinished()
        activity.showResult(RepayResult(activity.repayId, 4, 0))
    }

    override fun onTick(millisUntilFinished: Long) {
        val countDownView = activity.binding.tvCountDown
        val format = activity.getString(2131757131)
        // 按剩余秒数格式化并显示倒计时
        countDownView.text = String.format(format, millisUntilFinished / 1000)
    }
}
