/*
 * Handles a tap on the installment option, accepting at most one tap per 500 ms. While the
 * checkbox is still unchecked, it reports the click, checks the box and tells the view model that
 * installment is the selected repayment type. A tap on an option that is already checked does
 * nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repay

import android.os.SystemClock
import android.view.View
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentInstallmentModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentActivity

/**
 * 分期还款点击事件
 */
class RepaymentInstallmentClickListener(
    private val installmentView: RepaymentInstallmentView,
    private val installmentModel: RepaymentInstallmentModel
) : View.OnClickListener {
    private var lastClickTime = 0L
    override fun onClick(v: View?) {
        // ignore clicks within 500 ms of the previous one
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) return
        lastClickTime = SystemClock.elapsedRealtime()

        if (!installmentView.binding.cbInstallment.isChecked) {
            // The first argument is 1 when installment is the only option offered and 2 otherwise.
            // The final "2" marks this as the installment option, where the full-repayment
            // listener passes "1".
            FinanceSensorPointMethod.trackAppClick_2359_4937(if (installmentModel.isOnlyInstallment) 1 else 2,   "", "2")
            installmentView.binding.cbInstallment.isChecked = true
            installmentView.viewModel.setCurrentSelectedRepaymentType(RepaymentActivity.SelectedRepaymentType.INSTALLMENT)
        }
    }
}
