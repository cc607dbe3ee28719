/*
 * Handles clicks on the top resource banner: after a 500 ms debounce it opens the resource's link
 * through the router, passing an empty string when linkUrl is null, then reports the click,
 * choosing the event from the hosting view's view model.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repay

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.model.ResourceInfo
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import app.router.RouterHelper

class RepaymentTopResourceClickListener(
    private val view: RepaymentTopResourceView,
    private val resourceInfo: ResourceInfo
) : View.OnClickListener {

    var lastClickTime: Long = 0L

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        RouterHelper.openUrlWithBundle(view.context, resourceInfo.linkUrl.orEmpty(), null)
        // 判断CalList
        val viewModel =  view.viewModel
        // A null or empty calList counts as regular repayment; otherwise the label is 1 for
        // instalment-only and 2 for combined.
        if (viewModel.preTrialResult?.calList.isNullOrEmpty()) {
            // 常规还款
            FinancialStageKit.config.sdkTask?.track("finance_app_click", "1095", "5395")
        } else {
            FinanceSensorPointMethod.trackAppClick_2359_5396(if (viewModel.isOnlyInstallment) "1" else "2")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
