/*
 * Handles a click on the bottom coupon banner by opening the action's page URL in the activity and
 * then reporting a banner click, and ignores repeat clicks within 500 ms. The page and operation
 * data come from the pre-trial result given at construction.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.model.Action
import com.torveria.duapp.modules.financialstagesdk.model.PreTrialResult
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import app.router.RouterHelper

class RepaymentMinActivityRenderBottomClickListener1(
    val activity: RepaymentMinActivity,
    val action: Action,
    val preTrialResult: PreTrialResult
) : View.OnClickListener {

    private var lastClickTime = 0L

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Clicks less than 500 ms after the last accepted one are only reported to the auto-track
        // helper.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        RouterHelper.openUrlInActivity(
            activity,
            action.pageUrl ?: ""
        )
        FinanceSensorPointMethod.trackCouponBannerClick(
            preTrialResult.repayCouponBannerInfoDTO!!.operationInfo!!.operationInfo!!.financeEntrance
                ?: "",
            activity.repayType ?: "",
            GsonHelper.toJson(
                preTrialResult.repayCouponBannerInfoDTO!!.operationInfo!!.operationSpmObject
            ),
            "fq_multi_repay",
            "bottom"
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
