/*
 * Click handler for the bottom resource item: after a 500 ms debounce it opens the resource's
 * link. It then sends one of two tracking events, chosen by whether the shared view model holds a
 * pre-trial result with a non-empty calList.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repay

import android.os.SystemClock
import android.view.View
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.model.ResourceInfo
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import app.router.RouterHelper

class ResourceClickListener(
    private val repaymentView: RepaymentBottomResourceView,
    private val resourceInfo: ResourceInfo
) : View.OnClickListener {
    private var lastClickTime = 0L
    override fun onClick(v: View?) {
        val currentClickTime = SystemClock.elapsedRealtime()
        if (currentClickTime - lastClickTime < 500) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        // A null linkUrl is passed as an empty string.
        RouterHelper.openUrlWithBundle(repaymentView.context, resourceInfo.linkUrl ?: "", null)

        val preTrialResult = repaymentView.viewModel.preTrialResult

        // A null preTrialResult or a null calList counts as empty and takes the else branch.
        if (!preTrialResult?.calList.isNullOrEmpty()) {
            FinanceSensorPointMethod.financesdk_b30_b31_header_click_convert(
                if (repaymentView.viewModel.isOnlyInstallment) {
                    "1"
                } else {
                    "2"
                }
            )
        } else {
            // sdkTask is optional; when it is null, no event is sent.
            FinancialStageKit.config.sdkTask?.track("finance_app_click", "1095", "5398")
        }
    }
}
