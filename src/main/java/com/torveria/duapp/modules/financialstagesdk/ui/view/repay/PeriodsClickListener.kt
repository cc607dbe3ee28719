/*
 * Click handler for one installment-term option: it ignores taps within 500 ms of the last
 * accepted one and taps on an already selected term; otherwise it asks the shared view model to
 * select this term.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repay

import android.os.SystemClock
import android.view.View
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentPeriodsModel

class PeriodsClickListener(
    private val repaymentView: RepaymentInstallmentPeriodsView,
    private val periodsModel: RepaymentPeriodsModel
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val currentClickTime = SystemClock.elapsedRealtime()
        // With the last tap at 1000 ms, a tap at 1300 ms returns here; one at 1600 ms goes on.
        if (currentClickTime - lastClickTime < 500) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        if (repaymentView.binding.tvPeriods.isSelected) {
            return
        }
        repaymentView.viewModel.setCurrentSelectedTerm(periodsModel.periods)
    }
}
