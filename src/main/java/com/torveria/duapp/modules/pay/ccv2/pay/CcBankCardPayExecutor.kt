/*
 * Bank card executor whose payment flow comes wholly from CcBaseCardPayExecutor; it defines no
 * pay() of its own.
 */
package com.torveria.duapp.modules.pay.ccv2.pay

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum

/**
 * 银行卡支付
 */
class CcBankCardPayExecutor(activity: AppCompatActivity, viewModel: CcViewModel) : CcBaseCardPayExecutor(activity, viewModel), CcPayExecutor {

    /**
     * The credit card instalment executor returns false here.
     */
    override fun isBankCard() = true

    override fun isAvailable(): Boolean {
        return resolveMethodCode() == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode
    }
}
