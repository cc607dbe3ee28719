/*
 * Handles a tap on the full-repayment option, accepting at most one tap per 500 ms. While the
 * checkbox is unchecked, it reports the click, checks the box and sets REPAY as the selected
 * repayment type in the view model. Taps on an option that is already checked change nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repay

import android.os.SystemClock
import android.view.View
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentRepayModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentActivity

/**
 * 全款还款点击事件
 */
class RepaymentRepayClickListener(private val repayModel: RepaymentRepayModel, private val repayView: RepaymentRepayView) : View.OnClickListener {
    private var lastClickTime = 0L
    override fun onClick(v: View?) {
        // ignore clicks within 500 ms of the previous one
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) return
        lastClickTime = SystemClock.elapsedRealtime()

        if (!repayView.binding.cbRepay.isChecked) {
            // The first argument is 1 when full repayment is the only option offered and 2
            // otherwise.
            FinanceSensorPointMethod.trackAppClick_2359_4937(if (repayModel.isOnlyRepay) 1 else 2,  "", "1")

            repayView.binding.cbRepay.isChecked = true
            repayView.viewModel.setCurrentSelectedRepaymentType(RepaymentActivity.SelectedRepaymentType.REPAY)
        }
    }
}
