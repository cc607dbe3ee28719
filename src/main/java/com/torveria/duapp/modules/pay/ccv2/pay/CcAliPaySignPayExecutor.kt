/*
 * Alipay sign-pay executor that hands payment to the view model's result polling.
 */
package com.torveria.duapp.modules.pay.ccv2.pay

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum

/**
 * 支付宝签约支付
 */
class CcAliPaySignPayExecutor(activity: AppCompatActivity, viewModel: CcViewModel) : CcPayMethodResolver(activity, viewModel), CcPayExecutor {

    /**
     * Unavailable while aliSignPayDisabled is set, even when the resolved code matches.
     */
    override fun isAvailable(): Boolean {
        return resolveMethodCode() == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_SIGNPAY.methodCode && !viewModel.aliSignPayDisabled
    }

    override fun pay() {
        viewModel.startPollingPayResult(activity, 13)
    }
}
