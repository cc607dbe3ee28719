/*
 * Flips the installment view's plan-visibility flag on each accepted tap, at most one per 500 ms,
 * and passes the new value to the view model.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repay

import android.os.SystemClock
import android.view.View

/**
 * 分期展开收起点击事件
 */
class RepaymentInstallmentToggleListener(private val installmentView: RepaymentInstallmentView) : View.OnClickListener {
    private var lastClickTime = 0L
    override fun onClick(v: View?) {
        // ignore clicks within 500 ms of the previous one
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) return
        lastClickTime = SystemClock.elapsedRealtime()

        // Two accepted taps return the flag to where it started, for example false → true → false.
        installmentView.showInstallmentPlan = !installmentView.showInstallmentPlan

        installmentView.viewModel.setShowInstallmentPlanView(installmentView.showInstallmentPlan)
    }
}
