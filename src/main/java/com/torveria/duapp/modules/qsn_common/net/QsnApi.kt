/*
 * Declares the Retrofit POST endpoints of the survey rule and questionnaire service. Each endpoint
 * takes a JSON body and returns an ApiCall that wraps a BaseResponse of that endpoint's model. The
 * report and submit endpoints return a plain String payload. Only uploadExposeReport accepts a
 * nullable body.
 */
package com.torveria.duapp.modules.qsn_common.net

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
 * Only the close-report path lacks a leading slash, so Retrofit resolves it against the base URL's
 * path; every other path is resolved from the host root.
 */
interface QsnApi {

    //获取页面ID列表
    @POST("/api/v1/app/dnps/v1/rule/page-id-list")
    fun fetchInitConfig(
        @Body params: JsonParamsBody
    ): ApiCall<BaseResponse<QsnPageIdsModel>>


    /**
     * Returns a page's rule list. QsnFacade builds this body from a caller-supplied map rather
     * than from fixed keys.
     */
    @POST("/api/v1/app/dnps/v1/rule/list")
    fun fetchPageConfig(
        @Body params: JsonParamsBody
    ): ApiCall<BaseResponse<QsnPageRuleListModel>>

    //请求触发结果
    @POST("/api/v1/app/dnps/v1/rule/match")
    fun fetchTriggerResult(
        @Body params: JsonParamsBody
    ): ApiCall<BaseResponse<QsnTriggerResultModel>>

    //获取问卷详情
    @POST("/api/v1/app/dnps/v1/questionnaire/detail-app")
    fun fetchQuestionDetail(
        @Body params: JsonParamsBody
    ): ApiCall<BaseResponse<QsnQuestionDetailModel>>


    //提交结果
    @POST("/api/v1/app/dnps/v1/questionnaire/submit-app")
    fun submitQuestionDetail(
        @Body params: JsonParamsBody
    ): ApiCall<BaseResponse<String>>

    /**
     * 关闭问卷：记录
     */
    @POST("api/v1/app/dnps/v1/rule/entrance-close-report")
    fun closeQuestionResult(@Body params: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 问卷曝光上报
     */
    @POST("/api/v1/app/dnps/v1/questionnaire/expose-report")
    fun uploadExposeReport(@Body params: JsonParamsBody?): ApiCall<BaseResponse<String>>

    /**
     * 获取混合匹配的问卷
     */
    @POST("/api/v1/app/dnps/v1/rule/mixed-match-survey")
    fun getMixedMatchQuestions(@Body params: JsonParamsBody): ApiCall<BaseResponse<QsnMixedNetModel>>
}
