package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.model.Action
import com.torveria.duapp.modules.financialstagesdk.model.PreTrialResult
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod

/**
 * A tap on the minimum-repay page's bottom coupon banner: opens the banner's first action page and
 * sends the click event with the same values as the banner's exposure.
 */
class BottomResourceClickListener1(
    private val activity: RepaymentMinActivity,
    private val action: Action,
    private val result: PreTrialResult
) : View.OnClickListener {

    override fun onClick(v: View?) {
        FinancialStageKit.config.networkTask?.openPage(activity, action.pageUrl.orEmpty())
        val operation = result.repayCouponBannerInfoDTO?.operationInfo
        FinanceSensorPointMethod.trackAppClick_2359_8174(
            operation?.operationInfo?.financeEntrance ?: "",
            activity.repayType ?: "",
            GsonHelper.toJson(operation?.operationSpmObject), "fq_multi_repay", "bottom"
        )
    }
}
