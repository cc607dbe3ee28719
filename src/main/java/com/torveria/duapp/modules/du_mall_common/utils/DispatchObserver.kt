/*
 * Forwards observer updates to a target chosen by an integer type. Types 0, 1 and 2 pass the value
 * straight to a one-argument function. Any other type reads the value as a payment-method change
 * and refreshes a cashier callback's bottom tips and bottom agreement. The callback's view model
 * decides whether an existing bank-card agreement is left untouched. lastMethodCode is written
 * last, once the agreement has been settled.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import androidx.lifecycle.Observer
import com.torveria.duapp.modules.du_mall_common.api.CardCenterApi
import com.torveria.duapp.modules.pay.ccv2.CashierBottomAgreementTypeEnum
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.callback.CashierBottomAgreementViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.ContextNetCallback
import event.PayMethodChangeEvent
import app.log2.AppLogger

@PublishedApi
internal class DispatchObserver(private val target: Any, private val type:Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(type) {
            0 -> (target as (Any?) -> Unit).invoke(value)
            1 -> (target as (Any?) -> Unit).invoke(value)
            2 -> (target as (Any?) -> Unit).invoke(value)
            else -> {
                (value as PayMethodChangeEvent).apply {
                    // This standalone cast smart-casts target for the rest of the block. A
                    // non-callback target throws here, before anything is logged.
                    target as CashierBottomAgreementViewCallback
                    AppLogger.info("CashierTrackLog: ${target.simpleName} 切换支付方式，${this.payMethodModel}")
                    val payMethodModel = this.payMethodModel
                    target.updateBottomTips(payMethodModel)
                    // The quick-pay opening agreement needs both conditions: the JW pay method
                    // code, and isCanOpenJWQuickPay(). The guide upload is sent before the
                    // agreement is shown, and requireActivity() needs the callback's fragment to
                    // be attached.
                    if (payMethodModel.methodCode == PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode && payMethodModel.isCanOpenJWQuickPay()) {
                        AppLogger.info(
                            "CashierTrackLog: ${target.simpleName} setJWOpenQuickPayAgreement, 是分期购，JW_QUICK_PAY_OPEN"
                        )
                        CardCenterApi.bioPayGuideUpload(
                            "du_pay_sign_pay_guide",
                            target.viewModel.tradeTokenFromUrl,
                            callback = ContextNetCallback(target.fragment.requireActivity()).withoutToast()
                        )
                        target.updateBottomAgreement(
                            CashierBottomAgreementTypeEnum.JW_QUICK_PAY_OPEN,
                            agreementDesc = payMethodModel.jwQuickPayAgreementDetail?.pre,
                            agreementList = payMethodModel.jwQuickPayAgreementDetail?.agreement,
                            codeEqualText = payMethodModel.jwQuickPayAgreementDetail?.suf,
                            selectJwCreditQuickPayDefaultSelect = payMethodModel.jwQuickPayAgreementDetail?.defaultSelect
                        )
                    } else if (!target.viewModel.isBankCardQuickPayOpen() && !target.viewModel.isBankCardAgreement()) {
                        // This branch runs only when neither bank-card quick pay nor the bank-card
                        // agreement is active. When either one is active, no branch runs and the
                        // agreement already shown stays.
                        AppLogger.info("CashierTrackLog: ${target.simpleName} setJWOpenQuickPayAgreement, 不是分期购、银行卡极速支付开通、银行卡合规协议，设置协议NONE，$payMethodModel")
                        target.updateBottomAgreement(CashierBottomAgreementTypeEnum.NONE)
                    }
                    // This is written on every event, whichever branch ran, so it always holds the
                    // latest method code.
                    target.lastMethodCode = payMethodModel.methodCode
                }
            }
        }
    }
}
