/*
 * Opens LoanContractListActivity for a tapped installment row, passing the result's contract list
 * and fund channel code as extras. Taps within 500 ms of the last accepted one are dropped. Every
 * tap is reported to the click tracker.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import android.content.Intent
import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.modules.financialstagesdk.model.InstallmentResult
import com.torveria.duapp.modules.financialstagesdk.model.LoanContractsInfo
import com.torveria.duapp.modules.financialstagesdk.ui.activity.LoanContractListActivity

class InstallmentContractClickListener(
    val holder: InstallmentContractHolder,
    val result: InstallmentResult
) : View.OnClickListener {

    /**
     * Kept per listener instance, so the debounce window covers only views that share this object.
     */
    var lastClickTime = 0L

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        // Taken from the holder's item view at tap time, not at construction.
        val context = holder.itemView.context

        context.startActivity(Intent(context, LoanContractListActivity::class.java).apply {
            putParcelableArrayListExtra(
                "loanContractList",
                ArrayList(result.loanContractList ?: emptyList<LoanContractsInfo>())
            )
            putExtra("fundChannelCode", result.fundChannelCode)
        })

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
