/*
 * Opens forward repayment for everything under the view model's fund channel when the
 * pending-repayment header is tapped. Taps within 500 ms of the last accepted one are dropped.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.bindcard.FinanceRouter

class PendingRepaymentHeaderClickListener(private val holder: PendingRepaymentHeaderViewHolder)
    :View.OnClickListener{
    /**
     * Elapsed-realtime milliseconds of the last accepted tap; starting at 0 lets the first tap
     * through.
     */
    var lastClickTime: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 500L) {
            // Dropped taps are still reported to analytics before returning.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        this.lastClickTime = SystemClock.elapsedRealtime()
        FinanceRouter.openForwardRepayment(holder.binding.root.context, fundChannelCode = holder.viewModel.fundChannelCode, isRepayAll = true)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
