/*
 * Declares the Retrofit POST endpoints of a questionnaire service. Every method takes a JSON body
 * and returns an ApiCall wrapping a BaseResponse, so callers choose when and how the request runs.
 * The config endpoints return page ids and page rules, and the match endpoints say which
 * questionnaire to show. The report and submit endpoints return only a nullable string payload.
 */
package com.torveria.duapp.libs.seller_homes.qsn.net

import api.model.JsonParamsBody
import reactive.ApiCall
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.qsn_common.model.QsnMixedNetModel
import com.torveria.duapp.modules.qsn_common.model.QsnPageIdsModel
import com.torveria.duapp.modules.qsn_common.model.QsnPageRuleListModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionDetailModel
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultModel
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * QsnFacade gets its instance through ApiFacade.getJavaGoApi and is the only caller shown. All
 * paths sit under the same dnps v1 prefix. uploadExposeReport is the only method whose body
 * parameter is nullable.
 */
interface QsnApi {
    /**
     * 获取配置
     */
    @POST("/api/v1/app/biz/dnps/v1/rule/page-id-list")
    fun fetchInitConfig(@Body params: JsonParamsBody): ApiCall<BaseResponse<QsnPageIdsModel>>

    /**
     * 刷新规则
     */
    @POST("/api/v1/app/biz/dnps/v1/rule/list")
    fun fetchPageConfig(@Body params: JsonParamsBody): ApiCall<BaseResponse<QsnPageRuleListModel>>

    /**
     * 获取需要展示的问卷
     */
    @POST("/api/v1/app/biz/dnps/v1/rule/match")
    fun fetchTriggerResult(@Body params: JsonParamsBody): ApiCall<BaseResponse<QsnTriggerResultModel>>

    /**
     * 上报曝光
     */
    @POST("/api/v1/app/biz/dnps/v1/questionnaire/expose-report")
    fun uploadExposeReport(@Body params: JsonParamsBody?): ApiCall<BaseResponse<String?>>

    /**
     * 上报关闭
     */
    @POST("api/v1/app/biz/dnps/v1/rule/entrance-close-report")
    fun closeQuestionResult(@Body params: JsonParamsBody): ApiCall<BaseResponse<String?>>

    /**
     * 获取问卷详情
     */
    @POST("/api/v1/app/biz/dnps/v1/questionnaire/detail-app")
    fun fetchQuestionDetail(@Body params: JsonParamsBody): ApiCall<BaseResponse<QsnQuestionDetailModel>>

    /**
     * 上传问卷答案
     */
    @POST("/api/v1/app/biz/dnps/v1/questionnaire/submit-app")
    fun submitQuestionDetail(@Body params: JsonParamsBody): ApiCall<BaseResponse<String?>>

    /**
     * 批量获取问题
     */
    @POST("/api/v1/app/biz/dnps/v1/rule/mixed-match-survey")
    fun getMixedMatchQuestions(@Body params: JsonParamsBody): ApiCall<BaseResponse<QsnMixedNetModel>>
}
