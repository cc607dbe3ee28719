/*
 * Success handler for the loan living-body node submission. With a non-null result, it logs a
 * submit_success event that embeds the serialized result. It then copies the result's process,
 * node, credit, product and biz-mode values into the shared extra-info model. Unless the result
 * asks for an H5 callback, it opens the result URL. Finally it returns RESULT_OK with the
 * callBackH5 flag and finishes the activity. A null result only logs a submit_error event and
 * leaves the activity open.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import android.content.Intent
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.FinanceCashLoanExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.cashloan.utils.FsCashLoanUtil
import com.torveria.duapp.modules.financialstagesdk.model.CashLoanSubmitNodeModel

internal class LoanLivingFinishSuccessCallback(
    private val certifyLogId: String,
    private val activity: RouteAuthFaceActivity,
    private val model: FinanceCashLoanExtraInfoModel
) : (CashLoanSubmitNodeModel?) -> Unit {

    override fun invoke(result: CashLoanSubmitNodeModel?) {
        if (result != null) {
            FinancialStageKit.config.soLoadTask?.onSuccess(
                "finance_loan_node",
                mapOf(
                    "String1" to "submit_success", "String2" to "true",
                    "String3" to GsonHelper.toJson(
                        mapOf(
                            "certifyLogId" to certifyLogId,
                            "paramsExtString" to activity.paramsExt,
                            "isFinanceFloating" to model.isFinanceFloating?.toString(),
                            "sceneType" to activity.sceneType,
                            "extraInfoModelJsonStr" to activity.extraInfoJson,
                            "result" to GsonHelper.toJson(result)
                        )
                    )
                )
            )
            // The model is updated before buildUrl reads model.toJsonString(), so the URL carries
            // the new node, credit and product values.
            model.updateNodeInfo(
                processId = result.processId,
                nodeId = result.nodeId,
                creditNo = result.creditNo,
                productCode = result.productCode
            )
            model.updateBizMode(result.bizMode)
            if (result.isLoanFlow()) {
                FinancialStageKit.config.kvStorage?.getString("loan_flow_theme_ext_string", "")
            }
            // When callBackH5 is true no page is opened here. The caller learns this from the
            // extra put into the result intent below.
            if (!result.callBackH5) {
                FinancialStageKit.config.preloadTask?.sendEvent(
                    activity,
                    FsCashLoanUtil.buildUrl(
                        result.url ?: "",
                        activity.financeEntrance,
                        result.financeFloating,
                        model.toJsonString()
                    ),
                    ""
                )
            }
            // The boolean extra under "callBackH5" tells the launching screen whether the H5 side
            // should continue the flow.
            val intent = Intent().apply {
                putExtra("callBackH5", result.callBackH5)
            }
            activity.setResult(Activity.RESULT_OK, intent)
            activity.delayFinishWithoutEvent()
        } else {
            // A null submission result counts as an error: no result is set and the activity is
            // not finished.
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
                            "errorMeg" to "face data is null"
                        )
                    )
                )
            )
        }
    }
}
