/*
 * Handles a failed loan-detail fetch by clearing the activity's auto-jump placeholder and
 * reporting a detail_error event through soLoadTask. The report carries the same context JSON as
 * the success path, plus the error text.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.FinanceCashLoanExtraInfoModel
import api.model.SimpleErrorMsg

class RouteAuthFaceActivityFetchLoanData2(private val activity: RouteAuthFaceActivity, private val extraInfoModel: FinanceCashLoanExtraInfoModel) :
    Function1<SimpleErrorMsg<*>?, Unit> {
    override fun invoke(errorMsg: SimpleErrorMsg<*>?) {
        // Runs before the report, so it still happens when soLoadTask is not configured.
        activity.setAutoJumpPlaceHolder(false)
        FinancialStageKit.config.soLoadTask?.onSuccess(
            "finance_loan_node",
            mapOf(
                "String1" to "detail_error",
                "String2" to "true",
                "String3" to GsonHelper.toJson(
                    mapOf(
                        "paramsExtString" to activity.paramsExt,
                        "isFinanceFloating" to extraInfoModel.isFinanceFloating?.toString(),
                        "sceneType" to activity.sceneType,
                        "extraInfoModelJsonStr" to activity.extraInfoJson,
                        "errorMeg" to "ocr " + errorMsg?.message,
                        "node" to "face",
                    )
                )
            )
        )
    }
}
