/*
 * Pays with the installment method by branching on verifyType in the current PaySendModel. Face
 * and SMS verification are handed off as page events. Otherwise payment goes through
 * confirmBankCardPay when the view model already holds payParams, or through InstallmentPayHelper
 * when it does not. A missing PaySendModel falls back to the floating cashier.
 */
package com.torveria.duapp.modules.pay.ccv2.pay

import androidx.appcompat.app.AppCompatActivity
import app.log2.AppLogger
import events.PayMethodEvent2
import events.PaySendEvent
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.api.loadResultData
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.helper.InstallmentPayHelper
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils

/**
 * 分期支付
 */
class CcJwPayExecutor(activity: AppCompatActivity, viewModel: CcViewModel) : CcPayMethodResolver(activity, viewModel), CcPayExecutor {

    override fun isAvailable(): Boolean {
        return resolveMethodCode() == PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode
    }

    override fun pay() {
        val paySendModel = viewModel.paySendResult.value?.loadResultData<PaySendModel>()
        if (paySendModel == null) {
            CcUtils.showFloatingCashier(activity, viewModel)
        } else {
            when (paySendModel.verifyType) {
                1 -> {
                    AppLogger.info("CashierTrackLog: 分期购支付被Example平台风控，需要人脸验证")
                    // The face check uses the same PayMethodEvent2 type as the bank card sign-pay
                    // executor, but with the JWPAY enum.
                    PageEventBus.getInstanceFromOwner(activity).post(PayMethodEvent2(PayMethodEnum.PAY_METHOD_ENUM_JWPAY))
                }
                2 -> {
                    AppLogger.info("CashierTrackLog: 分期购支付被Example平台风控，需要短信验证")
                    // For SMS verification, the whole PaySendModel travels in a PaySendEvent.
                    PageEventBus.getInstanceFromOwner(activity).post(PaySendEvent(true, paySendModel, true))
                }
                else -> {
                    // Checks viewModel.payParams, not paySendModel.payParams.
                    if (viewModel.payParams.isNotEmpty()) {
                        viewModel.confirmBankCardPay(activity)
                    } else {
                        InstallmentPayHelper.pay(activity, paySendModel, viewModel)
                    }
                }
            }
        }
    }
}
