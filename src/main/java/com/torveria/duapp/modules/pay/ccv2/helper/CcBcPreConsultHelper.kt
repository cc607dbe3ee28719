/*
 * Sends a pre-consult request for card payment from the cashier. It picks a pay method code,
 * defaulting to bank card and then bank-card sign-pay when the caller gives none. It then reads
 * the cashier code, ext info, app id and amount from the view model and passes them all to
 * CashierPayFacade.bcPreConsult. A CcViewModelRequestHelper built from the caller's original code
 * handles the reply, and it repeats the same code fallback on success.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import androidx.fragment.app.FragmentActivity
import app.log2.AppLogger
import app.safety.SafetyUtil
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum

object CcBcPreConsultHelper {
    fun requestBcPreConsult(
        activity: FragmentActivity?,
        viewModel: CcViewModel,
        out_trade_no: String?,
        localPayMethodCode: String?,
        // 支持外层在请求bcPreConsult时，定制化一些额外的参数
        hfDeductionFlag: Long? = null,
        deductionJfFlag: Boolean? = null,
        bizTag: String? = null,

        ) {
        // Nothing is sent without a live activity, because the reply callback shows and dismisses
        // a dialog on that activity and passes it to the chosen strategy.
        if (activity == null || !SafetyUtil.isActivityAlive(activity)) {
            AppLogger.w("CashierTrackLog: CcViewModelRequestHelper, bcPreConsult, activity is null")
            return
        }
        var methodCode = localPayMethodCode
        // Only a null or empty code triggers the fallback. Bank card is checked before sign-pay;
        // if the view model offers neither, the code becomes empty. Example: only sign-pay
        // offered, so methodCode becomes the sign-pay code.
        if (methodCode.isNullOrEmpty()) {
            if (viewModel.findPayMethod(PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD) != null) {
                methodCode = PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode
            } else if (viewModel.findPayMethod(PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY) != null) {
                methodCode = PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY.methodCode
            } else {
                methodCode = ""
            }
        }
        // Read-only copy of the resolved code, so the lambda and the facade call below use one
        // fixed value.
        val methodCodeV = methodCode
        val cashierCode = viewModel.cashierCode
        val payModel = viewModel.cashierModel.value
        val payMethod = payModel?.supportPayMethods?.find { it.methodCode == methodCodeV }
        // Ext info comes from the supported method whose code matches. The view model's
        // fallbackPayMethodExtInfo is used when no method matches, when cashierModel has no value,
        // or when the method's ext info is null or empty.
        val extInfo = payMethod
            ?.payMethodExtInfo.orEmpty()
            .ifEmpty { viewModel.fallbackPayMethodExtInfo }
        val appId = viewModel.appId
        // When useTotalPayAmount is set, the total is sent instead of the method's own
        // realPayAmount.
        val payAmount = if (viewModel.useTotalPayAmount) {
            viewModel.totalPayAmount
        } else {
            // This looks up the resolved code, and the amount is 0 when
            // nothing matches.
            viewModel.findPayMethodByCode(methodCodeV)?.realPayAmount ?: 0L
        }
        // A null out_trade_no is sent as an empty string, and an appId that is not an integer
        // becomes null through toIntOrNull. The callback gets localPayMethodCode as passed, not
        // methodCodeV, and withoutToast() is applied to it.
        CashierPayFacade.bcPreConsult(out_trade_no ?: "", methodCodeV, cashierCode, extInfo, appId?.toIntOrNull(), payAmount, hfDeductionFlag, deductionJfFlag, CcViewModelRequestHelper(viewModel, activity, localPayMethodCode, out_trade_no, bizTag).withoutToast())
    }
}
