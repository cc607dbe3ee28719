package com.torveria.duapp.modules.financialstagesdk.http.api

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentDetailsModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentSubmitModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.CreditFlowSwitch
import retrofit2.http.Body
import retrofit2.http.POST
import network.ApiCall

/**
 * 信用流程
 *
 */
interface StageCreditApi {
    /**
     * 查询信用流程开关
     */
    @POST("/api/v1/app/bounty/credit/flow/switch")
    fun creditFlowSwitch(@Body body: JsonParamsBody): ApiCall<BaseResponse<CreditFlowSwitch>>

    /**
     * 查询组件
     */
    @POST("/api/v1/app/bounty/credit/flow/componentQuery")
    fun componentQuery(@Body body: JsonParamsBody): ApiCall<BaseResponse<ComponentSubmitModel>>

    /**
     * 上报组件
     */
    @POST("/api/v1/app/bounty/credit/flow/componentSubmit")
    fun componentSubmit(@Body body: JsonParamsBody): ApiCall<BaseResponse<ComponentSubmitModel>>

    /**
     * 组件详情
     */
    @POST("/api/v1/app/bounty/credit/flow/componentDetails")
    fun componentDetails(@Body body: JsonParamsBody): ApiCall<BaseResponse<ComponentDetailsModel>>

    /**
     * 保存认证记录流水
     */
    @POST("/api/v1/app/bounty/v2/apply/saveCertifyRecordFlow")
    fun saveCertifyRecordFlow(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>
}
