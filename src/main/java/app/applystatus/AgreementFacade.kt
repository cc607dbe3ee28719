/*
 * Wraps the agreement and protocol endpoints of FinancialStageApi in a stateless singleton
 * ApiFacade. Each method packs its arguments and the bizIdentity name from the kit config into a
 * ParamsBuilder. It wraps that as a JsonParamsBody and hands the API call, with the caller's
 * callback, to doRequest, so results come back only through the callback.
 */
package app.applystatus

import com.torveria.duapp.common.helper.ParamsBuilderHelper
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.NetCallback2
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.http.api.FinancialStageApi
import com.torveria.duapp.modules.financialstagesdk.model.AgreementInfo
import com.torveria.duapp.modules.financialstagesdk.model.FsCheckAgreementModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import api.model.JsonParamsBody

object AgreementFacade : ApiFacade() {

    /**
     * protocolType is nullable and goes into the map as given, and the String result reaches the
     * caller only through callback.
     */
    fun addProtocolLog(protocolType: Int?, callback: BaseNetCallback<String>) {
        val params = ParamsBuilder.newParams().addParams(
            mapOf(
                "bizIdentity" to FinancialStageKit.config?.bizIdentity?.bizName.orEmpty(),
                "protocolType" to protocolType,
            )
        )
        doRequest(
            getDewuJavaApi(FinancialStageApi::class.java).addProtocolLog(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    /**
     * 查询协议
     */
    fun getAgreements(
        scene: Int? = 0,
        loanTerm: Int? = null, loanPrincipal: Int? = null,
        yearRate: String? = null, feeRate: String? = null,
        fundChannelCode: String? = null,
        bankCardNo: String? = null,
        callback: BaseNetCallback<List<AgreementInfo>>
    ) {
        // scene defaults to 0 and every loan figure defaults to null, so a call that passes only
        // the callback still lists every key. bizIdentity becomes an empty string when the kit
        // config or its bizIdentity is null.
        val params = ParamsBuilder.newParams().addParams(
            mapOf(
                "scene" to scene,
                "loanTerm" to loanTerm, "loanPrincipal" to loanPrincipal,
                "yearRate" to yearRate, "feeRate" to feeRate,
                "fundChannelCode" to fundChannelCode,
                "bankCardNo" to bankCardNo,
                "bizIdentity" to FinancialStageKit.config?.bizIdentity?.bizName.orEmpty(),
            )
        )
        // Type arguments are erased at runtime, so this cast only changes the static type handed
        // to doRequest, declaring the list with nullable elements. The same callback object
        // receives the result.
        doRequest(
            getDewuJavaApi(FinancialStageApi::class.java).getAgreements(JsonParamsBody.fromParams(params)),
            @Suppress("UNCHECKED_CAST") (callback as NetCallback2<List<AgreementInfo?>>)
        )
    }

    fun getContractInfo(callback: BaseNetCallback<List<AgreementInfo>>) {
        // Only bizIdentity is sent here, added through ParamsBuilderHelper onto a fresh builder
        // rather than from a map.
        val params = ParamsBuilderHelper.addParam(
            "bizIdentity", FinancialStageKit.config?.bizIdentity?.bizName.orEmpty(), ParamsBuilder.newParams()
        )
        doRequest(
            getDewuJavaApi(FinancialStageApi::class.java).getContractInfo(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    /**
     * 预览协议详情
     */
    fun queryAgreementUrl(
        templateNo: String?,
        loanTerm: Int? = null, loanPrincipal: Int? = null,
        yearRate: String? = null, feeRate: String? = null, orderNo: String? = null,
        channelCode: String? = null,
        contractNo: String? = null,
        fundChannelCode: String? = null,
        callback: BaseNetCallback<String>
    ) {
        // The identifiers stay at the top level, while loanTerm, loanPrincipal, yearRate, feeRate
        // and orderNo are nested under previewData. The body is therefore shaped like {templateNo,
        // bizIdentity, channelCode, contractNo, fundChannelCode, previewData:{loanTerm, …}}.
        val params = ParamsBuilder.newParams().addParams(
            mapOf(
                "templateNo" to templateNo,
                "bizIdentity" to FinancialStageKit.config?.bizIdentity?.bizName.orEmpty(),
                "channelCode" to channelCode,
                "contractNo" to contractNo,
                "fundChannelCode" to fundChannelCode,
                "previewData" to mapOf(
                    "loanTerm" to loanTerm, "loanPrincipal" to loanPrincipal,
                    "yearRate" to yearRate, "feeRate" to feeRate, "orderNo" to orderNo
                )
            )
        )
        doRequest(
            getDewuJavaApi(FinancialStageApi::class.java).queryAgreementUrl(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    fun queryProtocolByScene(callback: BaseNetCallback<List<FsCheckAgreementModel>>) {
        // sceneCode is fixed at 3, so this method takes no scene argument from the caller.
        val params = ParamsBuilder.newParams().addParams(
            mapOf(
                "bizIdentity" to FinancialStageKit.config?.bizIdentity?.bizName.orEmpty(),
                "sceneCode" to 3,
            )
        )
        doRequest(
            getDewuJavaApi(FinancialStageApi::class.java).queryProtocolByScene(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    fun queryProtocolByType(
        protocolType: Int?,
        callback: BaseNetCallback<List<FsCheckAgreementModel>>
    ) {
        // This is the same request shape as queryProtocolByScene, but keyed by the caller's
        // protocolType instead of a fixed scene code.
        val params = ParamsBuilder.newParams().addParams(
            mapOf(
                "bizIdentity" to FinancialStageKit.config?.bizIdentity?.bizName.orEmpty(),
                "protocolType" to protocolType
            )
        )
        doRequest(
            getDewuJavaApi(FinancialStageApi::class.java).queryProtocolByType(JsonParamsBody.fromParams(params)),
            callback
        )
    }

}
