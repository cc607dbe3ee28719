/*
 * Handles the reply to a credit flow switch request for one order and decides how the credit flow
 * starts. On a business error, or when the reply's switchFlag is not true, it falls back to
 * CashierSubmitPayViewCallback.startCreditFlow. When the flag is true it parses the instalment
 * rate's extra info JSON from the cashier view model and builds finance extra info from view model
 * fields. The flow DTO's authComponent flag then picks either a component submit whose result goes
 * to a SubmitPayNetCallback or opening the flow component page directly.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import androidx.appcompat.app.AppCompatActivity
import api.model.SimpleErrorMsg
import app.applystatus.CreditFlowFacade2
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_common.model.pay.EPAIRateModel
import com.torveria.duapp.modules.du_mall_common.model.pay.InstalmentRateExtraInfoModel
import com.torveria.duapp.modules.du_mall_common.model.pay.InstalmentRateModel
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.credit.CreditFlowSwitch
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback

class CreditSwitchCallback(
    val cashierCallback: CashierSubmitPayViewCallback,
    val orderNo: String,
    activity: AppCompatActivity,
) : BaseNetCallback<CreditFlowSwitch>(activity) {
    /**
     * The base class handles the error first, then the fallback credit flow starts.
     */
    override fun onBzError(simpleErrorMsg: SimpleErrorMsg<CreditFlowSwitch>?) {
        super.onBzError(simpleErrorMsg)
        CashierSubmitPayViewCallback.startCreditFlow(cashierCallback, orderNo)
    }

    override fun onSuccess(resultData: CreditFlowSwitch?) {
        val creditFlowSwitch = resultData as CreditFlowSwitch?
        super.onSuccess(creditFlowSwitch)
        // A null reply, or a false or null flag, drops through to the fallback at the end.
        if (creditFlowSwitch?.switchFlag == true) {
            val instalmentRateModel =
                (cashierCallback.viewModel.instalmentRate.value as InstalmentRateModel?)
            // A missing rate model or extra info string is parsed as an empty string.
            val instalmentRateExtraInfoModel =
                GsonHelper.fromJson(
                    instalmentRateModel?.originalExtraInfo ?: "",
                    InstalmentRateExtraInfoModel::class.java,
                    "GsonHelper_fromJson"
                ) as InstalmentRateExtraInfoModel?
            if (instalmentRateExtraInfoModel != null) {
                val creditFlowDTO = instalmentRateExtraInfoModel.flowDTO
                if (creditFlowDTO != null) {
                    // Merges the DTO's finance floating value into extra info built from the order
                    // id, pay type, and the EPAI rate's sku id and instalment count.
                    val financeExtraInfo =
                        FinanceExtraInfoHelper.updateFinanceFloating(
                            creditFlowDTO.financeFloating,
                            FinanceExtraInfoHelper.toFinanceExtraInfoJson(
                                cashierCallback.viewModel.orderId,
                                cashierCallback.viewModel.payType,
                                (cashierCallback.viewModel.epaiRate.value as EPAIRateModel?)?.skuId,
                                (cashierCallback.viewModel.epaiRate.value as EPAIRateModel?)?.fqNum,
                                instalmentRateExtraInfoModel.financeInfo, true, null,
                                null
                            )
                        )
                    // Only an explicit true picks the component submit; false or null opens the
                    // flow component page.
                    if (creditFlowDTO.authComponent == true) {
                        // The request carries the extra info with flow info added, while
                        // SubmitPayNetCallback receives the version without it.
                        CreditFlowFacade2.componentSubmit(
                            orderNo,
                            FinanceExtraInfoHelper.updateFlowInfo(financeExtraInfo, creditFlowDTO),
                            pageRenderNo = creditFlowDTO.pageRenderNo,
                            callback = SubmitPayNetCallback(
                                cashierCallback, orderNo, financeExtraInfo, cashierCallback.activity
                            )
                        )
                        return
                    } else {
                        val flowExtraInfo =
                            FinanceExtraInfoHelper.updateFlowInfo(financeExtraInfo, creditFlowDTO)
                        FinancialStageKit.toFlowComponent(
                            cashierCallback.activity, creditFlowDTO, orderNo,
                            null, null, flowExtraInfo, null
                        )
                        return
                    }
                }
                // Reached when the flag is true but the flow DTO or the parsed extra info is null;
                // unlike the false-flag path, no fallback credit flow starts.
                return
            }
            return
        }
        CashierSubmitPayViewCallback.startCreditFlow(cashierCallback, orderNo)
    }
}
