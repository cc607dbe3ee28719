/*
 * Credit card instalment executor whose payment flow comes from CcBaseCardPayExecutor.
 */
package com.torveria.duapp.modules.pay.ccv2.pay

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum

/**
 * 信用卡-分期支付
 */
class CcCreditCardInstalmentPayExecutor(activity: AppCompatActivity, viewModel: CcViewModel) : CcBaseCardPayExecutor(activity, viewModel), CcPayExecutor {

    /**
     * Marks the non-bank-card case; CcBankCardPayExecutor returns true.
     */
    override fun isBankCard() = false

    override fun isAvailable(): Boolean {
        return resolveMethodCode() == PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY.methodCode
    }
}
