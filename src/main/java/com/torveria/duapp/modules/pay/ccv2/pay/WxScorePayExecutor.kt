/*
 * Handles the code PAY_METHOD_ENUM_WX_SCORE_PAY by logging and asking the view model to poll for
 * the payment result with the activity, making no WeChat SDK call here.
 */
package com.torveria.duapp.modules.pay.ccv2.pay

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import app.log2.AppLogger

class WxScorePayExecutor(
    activity: AppCompatActivity,
    viewModel: CcViewModel
) : CcPayMethodResolver(activity, viewModel), CcPayExecutor {

    override fun isAvailable(): Boolean {
        return resolveMethodCode() == PayMethodEnum.PAY_METHOD_ENUM_WX_SCORE_PAY.methodCode

    }

    override fun pay() {
        AppLogger.info("CashierTrackLog: 轮询微信先用后付支付支付结果")
        viewModel.startPollingPayResult(activity)
    }
}
