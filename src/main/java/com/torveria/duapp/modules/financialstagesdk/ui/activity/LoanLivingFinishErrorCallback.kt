/*
 * Failure handler for the loan living-body node submission. It sends one finance_loan_node event
 * tagged submit_error. The third field is a JSON string built from the certify log id, the
 * activity's parameters, scene and extra info, the model's floating flag and the error message.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.FinanceCashLoanExtraInfoModel
import api.model.SimpleErrorMsg

internal class LoanLivingFinishErrorCallback(
    private val certifyLogId: String,
    private val activity: RouteAuthFaceActivity,
    private val model: FinanceCashLoanExtraInfoModel
) : (SimpleErrorMsg<*>?) -> Unit {

    override fun invoke(result: SimpleErrorMsg<*>?) {
        // The message is "ocr " joined with result?.msg. When the result or its msg is null,
        // Kotlin string concatenation gives "ocr null".
        FinancialStageKit.config.soLoadTask?.onSuccess(
            "finance_loan_node",
            mapOf(
                "String1" to "submit_error", "String2" to "true",
                "String3" to GsonHelper.toJson(
                    mapOf(
                        "certifyLogId" to certifyLogId,
                        "paramsExtString" to activity.paramsExt,
                        "isFinanceFloating" to model.isFinanceFloating?.toString(),
                        "sceneType" to activity.sceneType,
                        "extraInfoModelJsonStr" to activity.extraInfoJson,
                        "errorMeg" to "ocr " + result?.msg
                    )
                )
            )
        )
    }
}
