/*
 * Wraps QsnApi so callers get ApiResult values from suspend functions. Each suspend method builds
 * a JSON body from its arguments and passes the ApiCall to getRequest. Every method except
 * fetchPageConfig adds the Dnpsclientsource key with "dwBizApp". The two upload methods instead
 * hand the call to ApiFacade.doRequest, and the outcome reaches the given ToastErrorCallback
 * rather than a return value. One lazily created service is shared by all methods.
 */
package com.torveria.duapp.libs.seller_homes.qsn.net

import api.model.JsonParamsBody
import com.torveria.duapp.common.extension.mapToParams
import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.libs.seller_homes.common.api.ApiResult
import com.torveria.duapp.libs.seller_homes.common.api.BaseFacadeKt
import com.torveria.duapp.libs.seller_homes.common.api.getRequest
import com.torveria.duapp.modules.qsn_common.model.QsnAnswerPageModel
import com.torveria.duapp.modules.qsn_common.model.QsnMixedNetModel
import com.torveria.duapp.modules.qsn_common.model.QsnPageIdsModel
import com.torveria.duapp.modules.qsn_common.model.QsnPageRuleListModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionDetailModel
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultModel

object QsnFacade : BaseFacadeKt() {

    /**
     * Kotlin's lazy defaults to synchronized mode, so concurrent first calls still create only one
     * service.
     */
    val serviceLazy = lazy {
        ApiFacade.getJavaGoApi(QsnApi::class.java)
    }

    /**
     * Each read goes through serviceLazy.value, so the first request made through any method
     * triggers creation.
     */
    val service: QsnApi
        get() {
            return serviceLazy.value
        }

    suspend fun fetchInitConfig(): ApiResult<QsnPageIdsModel> {
        // The init config body carries only the client-source key.
        val params = pairsToParams("Dnpsclientsource" to "dwBizApp")
        return getRequest(service.fetchInitConfig(params))
    }

    suspend fun fetchPageConfig(tabMap: Map<String, Any>): ApiResult<QsnPageRuleListModel> {
        // Unlike the other methods, no Dnpsclientsource key is added here, so the body holds
        // exactly the entries of tabMap.
        val params = tabMap.mapToParams()
        return getRequest(service.fetchPageConfig(params))
    }

    /**
     * pageList goes in as a list value, so the answer pages are nested inside the single submit
     * body next to id, title, version and collectData.
     */
    suspend fun submitQuestionDetail(
        pageList: List<QsnAnswerPageModel>,
        collectData: String?,
        id: Long,
        title: String?,
        version: Int
    ): ApiResult<String?> {
        val params = pairsToParams(
            "pageList" to pageList,
            "collectData" to collectData,
            "id" to id,
            "title" to title,
            "version" to version,
            "Dnpsclientsource" to "dwBizApp"
        )
        return getRequest(service.submitQuestionDetail(params))
    }

    /**
     * collectData defaults to null, so a caller with only the questionnaire id can omit it.
     */
    suspend fun fetchQuestionDetail(
        id: Long,
        collectData: String? = null,
    ): ApiResult<QsnQuestionDetailModel> {
        val params = pairsToParams(
            "id" to id,
            "collectData" to collectData,
            "Dnpsclientsource" to "dwBizApp"
        )
        return getRequest(service.fetchQuestionDetail(params))
    }

    suspend fun fetchTriggerResult(
        ruleId: Long,
        sceneType: Int,
        extra: Map<String, Any?> = emptyMap()
    ): ApiResult<QsnTriggerResultModel> {
        // ParamsBuilder is used here instead of pairsToParams so that the caller's extra map can
        // be appended after the three fixed keys. The result is then wrapped with
        // JsonParamsBody.fromParams.
        val params = ParamsBuilder.newParams()
            .addParams("ruleId", ruleId)
            .addParams("sceneType", sceneType)
            .addParams("Dnpsclientsource", "dwBizApp")
            .addParams(extra)
        return getRequest(service.fetchTriggerResult(JsonParamsBody.fromParams(params)))
    }

    /**
     * Hits the same endpoint with the same body as uploadCloseReport, but suspends and returns an
     * ApiResult.
     */
    suspend fun closeQuestionResult(ruleId: Long): ApiResult<String?> {
        val params = pairsToParams("ruleId" to ruleId, "Dnpsclientsource" to "dwBizApp")
        return getRequest(service.closeQuestionResult(params))
    }

    /**
     * pageId is an Int here, while the rule and questionnaire ids elsewhere are Long.
     */
    suspend fun getMixedMatchQuestions(
        pageId: Int
    ): ApiResult<QsnMixedNetModel> {
        val params = pairsToParams(
            "pageId" to pageId,
            "Dnpsclientsource" to "dwBizApp"
        )
        return getRequest(service.getMixedMatchQuestions(params))
    }

    fun uploadCloseReport(
        ruleId: Long,
        observe: ToastErrorCallback<String?>
    ) {
        val params = pairsToParams("ruleId" to ruleId, "Dnpsclientsource" to "dwBizApp")
        // This returns Unit; success or failure is delivered only through observe.
        ApiFacade.doRequest(service.closeQuestionResult(params), observe)
    }

    fun uploadExposeReport(
        id: Long,
        collectData: String?,
        observe: ToastErrorCallback<String?>
    ) {
        // The exposure report sends the questionnaire id and the optional collectData, in the same
        // callback style as uploadCloseReport.
        val params = pairsToParams(
            "id" to id,
            "collectData" to collectData,
            "Dnpsclientsource" to "dwBizApp"
        )
        ApiFacade.doRequest(service.uploadExposeReport(params), observe)
    }
}
