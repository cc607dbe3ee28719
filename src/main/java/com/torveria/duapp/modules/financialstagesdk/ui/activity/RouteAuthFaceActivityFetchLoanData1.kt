/*
 * Handles a successful loan-detail fetch for the face route screen. It takes the page-load DSL out
 * of the returned model and hands it to the activity's static applyLoanDsl. It then reports a
 * detail_success event through the optional soLoadTask hook, with the activity's context packed
 * into a JSON string.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanDetailModel
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.FinanceCashLoanExtraInfoModel

class RouteAuthFaceActivityFetchLoanData1(private val activity: RouteAuthFaceActivity, private val extraInfoModel: FinanceCashLoanExtraInfoModel ) :
    Function1<CashLoanDetailModel?, Unit> {
    override fun invoke(model: CashLoanDetailModel?) {
        // A null model or a missing nodeData gives a null DSL, which is still passed on;
        // applyLoanDsl decides what a null means.
        val dslModel = model?.nodeData?.pageLoadResDTO
        RouteAuthFaceActivity.applyLoanDsl(activity, dslModel)

        // When soLoadTask is not configured the ?. skips the report, but the DSL has already been
        // applied.
        FinancialStageKit.config.soLoadTask?.onSuccess(
            "finance_loan_node",
            mapOf(
                "String1" to "detail_success",
                "String2" to "true",
                "String3" to GsonHelper.toJson(
                    mapOf(
                        "paramsExtString" to activity.paramsExt,
                        "isFinanceFloating" to extraInfoModel.isFinanceFloating?.toString(),
                        "sceneType" to activity.sceneType,
                        "extraInfoModelJsonStr" to activity.extraInfoJson,
                        "node" to "face",
                    )
                )
            )
        )
    }
}
