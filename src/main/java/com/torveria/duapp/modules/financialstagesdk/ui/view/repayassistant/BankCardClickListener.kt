/*
 * Handles taps on the bank-card management header. Each tap that gets past the debounce is
 * tracked, then opens the manage button's link through the router. Before the router opens the
 * link, it flags the header view, so the header's next handleResume posts a FeedbackSignal instead
 * of reporting exposure.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant

import android.os.SystemClock
import android.view.View
import app.router.RouterHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.BankCardSectionInfo
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod

/**
 * @description 绑卡入口点击
 */
class BankCardClickListener(
    private val info: BankCardSectionInfo,
    private val headerView: RepaymentBankCardHeaderView,
) : View.OnClickListener {
    
    // 最后一次点击时间
    private var lastClickTime: Long = 0L
    
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Taps within 500 ms of the last accepted tap are dropped but still passed to
        // trackViewOnClick. For example, after a tap accepted at 1000 ms, a tap at 1400 ms is
        // ignored and a tap at 1600 ms is handled.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        
        val btnName = info.manageBtn?.title ?: ""
        FinanceSensorPointMethod.trackAppClick_4420_297(btnName)
        
        // A missing or empty link skips navigation, but the tap is still tracked.
        info.manageBtn?.linkUrl?.let {
            if (it.isNotEmpty()) {
                // This is set before navigating so the header knows, when the page resumes, that
                // the user is coming back from this link.
                headerView.linkClicked = true
                RouterHelper.openUrlWithBundle(headerView.context, it, null)
            }
        }
        
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
