package app.finance.repay

import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.pay.api.FinancePayApi
import com.torveria.duapp.modules.pay.repay.model.FinanceLoanRepayApplyModel
import com.torveria.duapp.modules.pay.repay.model.FinanceLoanRepayCashierModel
import com.torveria.duapp.modules.pay.repay.model.FinanceLoanRepayReqModel

/**
 * The cash-loan repayment requests over FinancePayApi: each posts the repayment's parameters as a
 * JSON body and reports through the callback.
 */
object RepayRequests : ApiFacade() {

    /** 还款申请: the repayment with the chosen method and, for a bank card, its card id. */
    fun apply(
        reqParams: FinanceLoanRepayReqModel,
        methodCode: String,
        cardId: String?,
        callback: ToastErrorCallback<FinanceLoanRepayApplyModel>
    ) {
        val params = reqParams.copy(methodCode = methodCode, repayCardId = cardId)
        doRequest(getDewuJavaApi(FinancePayApi::class.java).apply(toBody(params)), callback)
    }

    /** 获取收银台信息: the cashier of the repayment. */
    fun repayCashRegisterInfo(
        reqParams: FinanceLoanRepayReqModel,
        callback: ToastErrorCallback<FinanceLoanRepayCashierModel>
    ) {
        doRequest(getDewuJavaApi(FinancePayApi::class.java).repayCashRegisterInfo(toBody(reqParams)), callback)
    }

    private fun toBody(req: FinanceLoanRepayReqModel) = pairsToParams(
        "productCode" to req.productCode,
        "trialFlowNo" to req.trialFlowNo,
        "supportAlipay" to req.supportAlipay,
        "loanTransNo" to req.loanTransNo,
        "repaymentChannel" to req.repaymentChannel,
        "repayType" to req.repayType,
        "channelCode" to req.channelCode,
        "repayCardId" to req.repayCardId,
        "methodCode" to req.methodCode
    )
}
