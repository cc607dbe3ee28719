/*
 * Handles bank card password-free payment by branching on the risk result in the current
 * paySendResult. A risk pass confirms payment directly, and a face-verification demand is posted
 * as a page event. Rejection or any unexpected code shows an error toast and the floating cashier.
 * When no PaySendModel can be loaded, pay() does nothing.
 */
package com.torveria.duapp.modules.pay.ccv2.pay

import androidx.appcompat.app.AppCompatActivity
import events.PayMethodEvent2
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.api.loadResultData
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.util.CashierTracker

/**
 * 银行卡免密支付
 */
class CcBankCardSignPayExecutor(activity: AppCompatActivity, viewModel: CcViewModel) : CcPayMethodResolver(activity, viewModel), CcPayExecutor {

    override fun isAvailable(): Boolean {
        return resolveMethodCode() == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY.methodCode
    }

    /**
     * Reads paySendResult at call time, so it must already hold the appSend response.
     */
    override fun pay() {
        val paySendModel = viewModel.paySendResult.value?.loadResultData<PaySendModel>()
        paySendModel?.let {
            CashierTracker.logInfo("银行卡免密支付paySendModel = ${GsonHelper.toJson(paySendModel)}")
            // Worked cases: riskResult 1 confirms at once, and 2 with verifyType 1 asks for a face
            // check. Any other verifyType with 2, riskResult 3, or any other value such as 0 all
            // end in the same toast and floating cashier.
            when (paySendModel.riskResult) {
                1 -> { //风控通过
                    viewModel.confirmPay(activity, null, false)
                }
                2 -> {
                    when (paySendModel.verifyType) {
                        1 -> { // 人脸验证
                            CashierTracker.logInfo("需要人脸验证")
                            // Posting to the activity-scoped PageEventBus hands the face check to
                            // whatever observes PayMethodEvent2 on this page; pay() returns
                            // without confirming.
                            PageEventBus.getInstanceFromOwner(activity).post(PayMethodEvent2(PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY))
                        }
                        else -> {
                            CashierTracker.logError("appSend下发的riskResult有误, riskResult = ${paySendModel.riskResult}")
                            ToastUtils.showToastResource(R.string.error_please_select_another_pay_method)
                            //  仍以悬浮窗的形式呈现收银台给用户
                            CcUtils.showFloatingCashier(activity, viewModel)
                        }
                    }
                }
                3 -> { //风控拒绝
                    CashierTracker.logInfo("风控不通过")
                    ToastUtils.showToastResource(R.string.error_please_select_another_pay_method)
                    CcUtils.showFloatingCashier(activity, viewModel)
                }
                else -> {
                    ToastUtils.showToastResource(R.string.error_please_select_another_pay_method)
                    CashierTracker.logError("appSend下发的riskResult有误, riskResult = ${paySendModel.riskResult}")
                    //  仍以悬浮窗的形式呈现收银台给用户
                    CcUtils.showFloatingCashier(activity, viewModel)
                }
            }
        }
    }

}
