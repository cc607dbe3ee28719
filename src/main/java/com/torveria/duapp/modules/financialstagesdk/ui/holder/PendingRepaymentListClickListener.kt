/*
 * Opens the bill detail page for one month when a pending-repayment list row is tapped. It routes
 * through ARouter with the row result's year and month and the fund channel code from the
 * activity-scoped view model. Taps within 500 ms of the last accepted one are dropped but still
 * reported to analytics.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import android.os.SystemClock
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.modules.financialstagesdk.model.RepayAllMonthlyBillResult

class PendingRepaymentListClickListener(private val holder: PendingRepaymentListViewHolder,
                                        private val repayResult: RepayAllMonthlyBillResult)
    :View.OnClickListener{
    /**
     * Elapsed-realtime milliseconds of the last accepted tap; starting at 0 lets the first tap
     * pass the check.
     */
    var lastClickTime: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 500L) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        this.lastClickTime = SystemClock.elapsedRealtime()
        val context = holder.itemView.context

        val year = repayResult.year
        val month = repayResult.month
        val fundChannelCode = holder.viewModel.fundChannelCode

        // Month and year go as Int extras and the fund channel code as a String, and navigation
        // starts from the row's context.
        ARouter.getInstance().build("/financial_stage/billDetailPage").withInt("month", month).withInt("year", year)
            .withString("fundChannelCode", fundChannelCode).navigation(context)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
