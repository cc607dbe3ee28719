/*
 * Wraps QsnApi for callers. Each method packs its arguments into a JSON body and creates the call
 * from one shared, lazily built service. The suspend methods then await getRequest and return an
 * ApiResult, so they must run inside a coroutine. The two upload methods instead hand the call to
 * ApiFacade.doRequest, and the result reaches a ToastErrorCallback. The close report is reachable
 * both ways through the same endpoint.
 */
package com.torveria.duapp.modules.qsn_common.net

import api.model.JsonParamsBody
import com.torveria.duapp.common.extension.mapToParams
import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.BaseFacadeKt
import com.torveria.duapp.modules.qsn_common.model.QsnAnswerPageModel
import com.torveria.duapp.modules.qsn_common.model.QsnMixedNetModel
import com.torveria.duapp.modules.qsn_common.model.QsnPageIdsModel
import com.torveria.duapp.modules.qsn_common.model.QsnPageRuleListModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionDetailModel
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultModel

object QsnFacade : BaseFacadeKt() {

    /**
     * Built on first access and then reused by every method; Kotlin's default lazy is
     * synchronized, so concurrent first calls get one instance.
     */
    val service: QsnApi by lazy {
        ApiFacade.getJavaGoApi(QsnApi::class.java)
    }

    /**
     * 初始化接口
     */
    suspend fun fetchInitConfig(): ApiResult<QsnPageIdsModel?> {
        // Sends an empty body, since this call takes no parameters.
        val param = JsonParamsBody.create()
        val call = service.fetchInitConfig(param)
        return getRequest(call)
    }
    /**
     * 请求页面规则信息
     */
    suspend fun fetchPageConfig(map: Map<String, Any?>): ApiResult<QsnPageRuleListModel?> {
        // The caller chooses every key, because the map is converted as given.
        val param = map.mapToParams()
        val call = service.fetchPageConfig(param)
        return getRequest(call)
    }

    suspend fun fetchTriggerResult(ruleId : Long, sceneType: Int, extraMap: Map<String, Any> = emptyMap()): ApiResult<QsnTriggerResultModel?> {
        // extraMap is added after the fixed keys; with the default empty map, only ruleId and
        // sceneType are sent.
        val param = ParamsBuilder.newParams().apply {
            addParams("ruleId", ruleId)
            addParams("sceneType", sceneType)
            addParams(extraMap)
        }
        val call = service.fetchTriggerResult(JsonParamsBody.fromParams(param))
        return getRequest(call)
    }

    suspend fun fetchQuestionDetail(id: Long, collectData : String? = null): ApiResult<QsnQuestionDetailModel?> {
        // collectData defaults to null and is still handed to pairsToParams; for example,
        // fetchQuestionDetail(42) passes id 42 and collectData null.
        val param = pairsToParams("id" to id, "collectData" to collectData)
        val call = service.fetchQuestionDetail(param)
        return getRequest(call)
    }

    suspend fun submitQuestionDetail(list: List<QsnAnswerPageModel>, collectData: String?,
                                     id: Long, title: String?, version: Int): ApiResult<String?> {
        // Bundles the answer pages with the questionnaire's id, title, version and collectData
        // into one body.
        val param = pairsToParams("pageList" to list, "collectData" to collectData, "id" to id, "title" to title, "version" to version)
        val call = service.submitQuestionDetail(param)
        return getRequest(call)
    }

    /**
     * Suspending form of the close report; uploadCloseReport posts the same ruleId body to the
     * same endpoint through a callback.
     */
    suspend fun closeQuestionResult(ruleId:Long) : ApiResult<String?> {
        val params = pairsToParams("ruleId" to ruleId)
        val call=service.closeQuestionResult(params)
        return getRequest(call)
    }

    fun uploadCloseReport(ruleId:Long, items: ToastErrorCallback<String>) {
        val params = pairsToParams("ruleId" to ruleId)
        // doRequest does not suspend, so the outcome is delivered to items rather than returned.
        ApiFacade.doRequest(service.closeQuestionResult(params), items)
    }

    fun uploadExposeReport(id: Long, collectData : String?, items: ToastErrorCallback<String>) {
        // Uses the same id and collectData keys as fetchQuestionDetail, but goes through the
        // callback path.
        val params = pairsToParams("id" to id, "collectData" to collectData)
        ApiFacade.doRequest(service.uploadExposeReport(params), items)
    }

    /**
     * 获取混合匹配的问卷
     */
    suspend fun getMixedMatchQuestions(pageId: Int): ApiResult<QsnMixedNetModel?> {
        // pageId is an Int here, while the other IDs in this object are Long.
        val params = pairsToParams("pageId" to pageId)
        val call=service.getMixedMatchQuestions(params)
        return getRequest(call)
    }
}
