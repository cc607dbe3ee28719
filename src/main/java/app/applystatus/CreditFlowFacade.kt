/*
 * Wraps the credit-flow server calls in a stateless singleton built on ApiFacade. Each method
 * builds a parameter map that always carries bizIdentity, read from FinancialStageKit.config at
 * call time. It wraps that map with JsonParamsBody.fromParams and calls the matching PuFaApi
 * method obtained from getDewuJavaApi. That call and the caller's callback then go to doRequest.
 * The object keeps no fields, so the calls can run in any order, and results reach the caller only
 * through the callback.
 */
package app.applystatus

import com.torveria.duapp.common.helper.addParam
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.http.api.PuFaApi
import com.torveria.duapp.modules.financialstagesdk.model.ActiveProcessNodeModel
import com.torveria.duapp.modules.financialstagesdk.model.CreditApplyModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.QueryBindCardResultModel
import com.torveria.duapp.modules.financialstagesdk.model.QueryContractResultModel
import com.torveria.duapp.modules.financialstagesdk.model.QuerySignResultModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import api.model.JsonParamsBody

object CreditFlowFacade : ApiFacade() {
    /**
     * 生成并查询合同
     */
    fun generateAndQueryContract(callback: BaseNetCallback<QueryContractResultModel>) {
        // When bizIdentity or its bizName is null, the elvis fallback still sends the key with an
        // empty string, so every request here carries bizIdentity.
        val params = addParam(
            "bizIdentity",
            FinancialStageKit.config.bizIdentity?.bizName ?: "",
            ParamsBuilder.newParams()
        )

        // The response is read as QueryContractResultModel through the callback's type; nothing is
        // returned from this method.
        doRequest(
            getDewuJavaApi(PuFaApi::class.java)
                .generateAndQueryContract(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    /**
     * 查询活跃的流程节点
     */
    fun queryActiveProcessNode(json: String? = null, callback: BaseNetCallback<ActiveProcessNodeModel>) {
        // json is optional. GsonHelper parses it into FinanceExtraInfoModel and only its
        // financeInfo is forwarded. When json is null or GsonHelper yields null, the ?. chain puts
        // null under financeInfo next to bizIdentity.
        val params = ParamsBuilder
            .newParams()
            .addParams(
                mapOf(
                    "bizIdentity" to (FinancialStageKit.config.bizIdentity?.bizName ?: ""),
                    "financeInfo" to GsonHelper.fromJson(
                        json,
                        FinanceExtraInfoModel::class.java,
                        "GsonHelper_fromJson"
                    )?.financeInfo
                )
            )
        doRequest(
            getDewuJavaApi(PuFaApi::class.java)
                .queryActiveProcessNode(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    /**
     * 查询绑卡状态
     */
    fun queryBindCardStatus(bindCardId: String, callback: BaseNetCallback<QueryBindCardResultModel>) {
        // bindCardId is forwarded as given, with no emptiness check, next to the same bizIdentity
        // value the other requests send.
        val params = ParamsBuilder
            .newParams()
            .addParams(
                mapOf(
                    "bizIdentity" to (FinancialStageKit.config.bizIdentity?.bizName ?: ""),
                    "bindCardId" to bindCardId
                )
            )
        doRequest(
            getDewuJavaApi(PuFaApi::class.java)
                .queryBindCardStatus(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    /**
     * 查询签署结果
     */
    fun querySignResult(callback: BaseNetCallback<QuerySignResultModel>) {
        // Only bizIdentity is sent, built the same way as in generateAndQueryContract, and the
        // answer is read as QuerySignResultModel.
        val params = addParam(
            "bizIdentity",
            FinancialStageKit.config.bizIdentity?.bizName ?: "",
            ParamsBuilder.newParams()
        )

        doRequest(
            getDewuJavaApi(PuFaApi::class.java)
                .querySignResult(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    /**
     * 授信再申请
     */
    fun reCreditApply(
        callback: BaseNetCallback<CreditApplyModel>
    ) {
        // Re-application sends nothing beyond bizIdentity, and the result arrives as
        // CreditApplyModel.
        val params = addParam(
            "bizIdentity",
            FinancialStageKit.config.bizIdentity?.bizName ?: "",
            ParamsBuilder.newParams()
        )

        doRequest(
            getDewuJavaApi(PuFaApi::class.java)
                .reCreditApply(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    /**
     * 发起签约
     */
    fun signContract(callback: BaseNetCallback<String>) {
        // The callback is typed String, so the signing response is not mapped to a model here.
        val params = addParam(
            "bizIdentity",
            FinancialStageKit.config.bizIdentity?.bizName ?: "",
            ParamsBuilder.newParams()
        )
        doRequest(
            getDewuJavaApi(PuFaApi::class.java)
                .signContract(JsonParamsBody.fromParams(params)),
            callback
        )
    }
}
