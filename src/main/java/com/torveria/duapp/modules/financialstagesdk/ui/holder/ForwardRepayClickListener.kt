/*
 * Handles taps on a forward repay row. A tap within 500 ms of the last accepted one is ignored.
 * Otherwise, when the row's context is an Activity, the order's identifiers go to
 * FinancialStageFacade.repayPreCheck together with a PrepayCheckCallback built from that activity
 * and the same result. Every tap, ignored or not, is reported to the click tracker.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import android.app.Activity
import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.modules.financialstagesdk.model.InstallmentResult
import app.applystatus.FinancialStageFacade

class ForwardRepayClickListener(
    val holder: ForwardRepayHolder,
    val result: InstallmentResult
) : View.OnClickListener {

    /**
     * Shared by every view that uses this listener instance, so a single 500 ms window covers all
     * of them.
     */
    var lastClickTime = 0L

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        val context = holder.binding.root.context
        // A context that is not an Activity skips the pre-check without any feedback.
        val activity = context as? Activity
        if (activity != null) {
            // Null order, loan apply and fund loan apply numbers are sent as empty strings;
            // fundChannelCode is passed unchanged.
            FinancialStageFacade.repayPreCheck(
                result.orderId ?: "",
                result.loanApplyNo ?: "",
                result.fundLoanApplyNo ?: "",
                result.fundChannelCode,
                PrepayCheckCallback(activity, result)
            )
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
