/*
 * Handles the reply to a credit-flow switch request. When the reply's switchFlag is true, it
 * starts the financial-stage process status query: the extra-info model is marked with flowSwitch
 * and sent as JSON, along with finance data from the shared CcViewModel. A business error or a
 * switch that is not on instead calls authConfirm for the credit guide page. That authConfirm call
 * gets an InstallmentOpenCallback2 with toasts turned off, built from the same constructor values.
 */
package com.torveria.duapp.modules.pay.small

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.CreditFlowSwitch
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import app.applystatus.FinancialStageFacade
import api.model.SimpleErrorMsg

class CreditGuideCallback(
    private val activity: AppCompatActivity,
    private val ccViewModel: CcViewModel,
    private val bizNo: String,
    private val bizType: String,
    private val source: String
) :
    BaseNetCallback<CreditFlowSwitch>(activity) {

    /**
     * A business error takes the same path as a switch that is off, so the guide flow still
     * reaches authConfirm after the base error handling.
     */
    override fun onBzError(pBase: SimpleErrorMsg<CreditFlowSwitch>?) {
        super.onBzError(pBase)
        FinancialStageFacade.authConfirm(
            "CREDIT_GUIDE_PAGE",
            bizType,
            InstallmentOpenCallback2(activity, ccViewModel, bizType, source, bizNo).withoutToast()
        )
    }

    override fun onSuccess(data: CreditFlowSwitch?) {
        super.onSuccess(data)
        // A null response or a null or false switchFlag leads to authConfirm instead of
        // queryProcessStatus.
        if (data?.switchFlag == true) {
            FinancialStageKit.queryProcessStatus(
                activity = activity,
                financeEntrance = source,
                extraInfoModelJsonStr = GsonHelper.toJson((FinanceExtraInfoHelper.parseFinanceExtraInfoModel(bizNo)
                    ?: FinanceExtraInfoModel())
                    .apply {
                        // Set on the parsed model or on the empty one before Gson serializes it.
                        this.flowSwitch = true
                    }),
                extra = mapOf("source" to "CREDIT_GUIDE_PAGE"),
                dataMap = FinanceExtraInfoHelper.getFinanceInfoMap(ccViewModel.resolveFinanceInfo())
            )
        } else {
            FinancialStageFacade.authConfirm(
                "CREDIT_GUIDE_PAGE",
                bizType,
                InstallmentOpenCallback2(activity, ccViewModel, bizType, source, bizNo).withoutToast()
            )
        }
    }
}
