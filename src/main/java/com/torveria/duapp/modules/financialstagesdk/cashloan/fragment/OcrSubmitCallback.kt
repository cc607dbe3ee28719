/*
 * Handles the server's reply to an OCR submission in the cash-loan consumer ID flow. Each outcome
 * is reported through soLoadTask under "finance_loan_node": a business error, a null body or a
 * success. String1 names the outcome, and String3 holds a JSON map of the fragment's context. A
 * non-null reply first copies its ids and bizMode into extraInfoModel. It then takes one of three
 * routes: finishing back to H5, opening the face page through the fragment's result launcher, or
 * running ToPageAndFinishAction.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.fragment

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanConsumerAuthStatusEnum
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.FinanceCashLoanExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.CashLoanSubmitNodeModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import api.model.SimpleErrorMsg
import app.bindcard.FinanceRouter

internal class OcrSubmitCallback(
    val activity: FragmentActivity,
    val ocrId: String,
    val fragment: ClConsumerIdAuthFragment,
    val extraInfoModel: FinanceCashLoanExtraInfoModel,
) :
    DialogLoadingCallback<CashLoanSubmitNodeModel?>(activity, false) {

    /**
     * super runs first so the base callback still handles the error. If errorMsg is null, the
     * logged message reads "ocr null".
     */
    override fun onBzError(errorMsg: SimpleErrorMsg<CashLoanSubmitNodeModel?>?) {
        super.onBzError(errorMsg)

        val errorMap = mapOf(
            "ocrId" to ocrId,
            "paramsExtString" to fragment.paramsExtString,
            "isFinanceFloating" to fragment.isFinanceFloating?.toString(),
            "sceneType" to fragment.sceneType,
            "extraInfoModelJsonStr" to fragment.extraInfoModelJson,
            "errorMeg" to "ocr ${errorMsg?.msg}"
        )
        FinancialStageKit.config.soLoadTask?.onSuccess(
            "finance_loan_node",
            mapOf(
                "String1" to "submit_error",
                "String2" to "true",
                "String3" to GsonHelper.toJson(errorMap)
            )
        )
    }

    override fun onSuccess(data: CashLoanSubmitNodeModel?) {

        // A null body is reported below as an error.
        val cashLoanSubmitNodeModel: CashLoanSubmitNodeModel? = data
        // A null body is logged as submit_error, and no model update or navigation follows.
        if (cashLoanSubmitNodeModel == null) {
            val errorMap = mapOf(
                "ocrId" to ocrId,
                "paramsExtString" to fragment.paramsExtString,
                "isFinanceFloating" to fragment.isFinanceFloating?.toString(),
                "sceneType" to fragment.sceneType,
                "extraInfoModelJsonStr" to fragment.extraInfoModelJson,
                "errorMeg" to "ocr CashLoanSubmitNodeModel data is null"
            )
            FinancialStageKit.config.soLoadTask?.onSuccess(
                "finance_loan_node",
                mapOf(
                    "String1" to "submit_error",
                    "String2" to "true",
                    "String3" to GsonHelper.toJson(errorMap)
                )
            )
            return
        }

        // A success report holds the whole reply as JSON under "result".
        val successMap = mapOf(
            "ocrId" to ocrId,
            "paramsExtString" to fragment.paramsExtString,
            "isFinanceFloating" to fragment.isFinanceFloating?.toString(),
            "sceneType" to fragment.sceneType,
            "extraInfoModelJsonStr" to fragment.extraInfoModelJson,
            "result" to GsonHelper.toJson(cashLoanSubmitNodeModel)
        )
        FinancialStageKit.config.soLoadTask?.onSuccess(
            "finance_loan_node",
            mapOf(
                "String1" to "submit_success",
                "String2" to "true",
                "String3" to GsonHelper.toJson(successMap)
            )
        )

        // This must happen before the face-page branch, because that branch serializes
        // extraInfoModel, and the new node ids have to be included.
        extraInfoModel.updateNodeInfo(
            cashLoanSubmitNodeModel.processId,
            cashLoanSubmitNodeModel.nodeId,
            cashLoanSubmitNodeModel.creditNo,
            cashLoanSubmitNodeModel.productCode
        )

        extraInfoModel.updateBizMode(cashLoanSubmitNodeModel.bizMode)

        // The theme string is replaced only for the loan flow. If deviceTask is null,
        // themeExtString becomes null.
        if (cashLoanSubmitNodeModel.isLoanFlow()) {
            fragment.themeExtString =
                FinancialStageKit.config.deviceTask?.getString("loan_flow_theme_ext_string", "")
        }

        // The action is built every time but is only called in the final else branch.
        val toPageAndFinishAction = ToPageAndFinishAction(
            activity, cashLoanSubmitNodeModel, fragment, extraInfoModel
        )
        // callBackH5 is checked first, so it wins even when toPage names a face page.
        if (cashLoanSubmitNodeModel.callBackH5) {
            fragment.isH5Callback = true
            fragment.finishWithResult()
        } else if (cashLoanSubmitNodeModel.toPage == CashLoanConsumerAuthStatusEnum.CASH_LOAN_CONSUMER_FACE_PAGE.status
            || cashLoanSubmitNodeModel.toPage == CashLoanConsumerAuthStatusEnum.CASH_LOAN_CONSUMER_SECOND_FACE_PAGE.status
        ) {
            // This JSON is parsed back below into a separate copy. Setting isFinanceFloating on
            // that copy leaves extraInfoModel unchanged.
            val extraInfoModelJsonStr = extraInfoModel.toJsonString()
            val isFinanceFloating = cashLoanSubmitNodeModel.financeFloating
            val sceneType = fragment.sceneType
            // This local ocrId comes from fragment.certInfo, not from the constructor value, and
            // is empty when certInfo is null.
            val ocrId = fragment.certInfo?.ocrId ?: ""
            // If the fragment has no activity, no face page is launched.
            fragment.activity?.let {
                // Copy of the extra info with the floating flag from the response
                val reassignedExtraInfoModel = GsonHelper.fromJson(
                    extraInfoModelJsonStr,
                    FinanceCashLoanExtraInfoModel::class.java,
                    "GsonHelper_fromJson"
                ) ?: FinanceCashLoanExtraInfoModel()
                reassignedExtraInfoModel.isFinanceFloating = isFinanceFloating
                // The face page of the cash-loan flow, with the OCR just submitted.
                val intent = FinanceRouter.routeAuthFaceIntent(
                    it,
                    extraValue = ocrId,
                    sceneType = sceneType,
                    extraInfoModelJsonStr = GsonHelper.toJson(reassignedExtraInfoModel),
                    financeEntrance = fragment.financeEntrance,
                    paramsExtString = fragment.paramsExtString,
                    themeExtString = fragment.themeExtString,
                    isCashLoanSource = true,
                )
                // If the launcher is null, nothing is launched.
                fragment.activityResultLauncher?.launch(intent)
            }
        } else {
            // Any other toPage value falls through to this action.
            toPageAndFinishAction.invoke()
        }
    }
}
