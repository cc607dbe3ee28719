package com.torveria.duapp.modules.financialstagesdk.http.api

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.financialstagesdk.model.ActiveProcessNodeModel
import com.torveria.duapp.modules.financialstagesdk.model.CreditApplyModel
import com.torveria.duapp.modules.financialstagesdk.model.QueryBindCardResultModel
import com.torveria.duapp.modules.financialstagesdk.model.QueryContractResultModel
import com.torveria.duapp.modules.financialstagesdk.model.QuerySignResultModel
import retrofit2.http.Body
import retrofit2.http.POST
import network.ApiCall

/**
 * Des:绑卡，协议相关api
 *
 */
interface PuFaApi {
    /**
     * 签署协议
     */
    @POST("/api/v1/app/bounty/contract/signContract")
    fun signContract(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 生成并查询合同
     */
    @POST("/api/v1/app/bounty/contract/generateAndQueryContract")
    fun generateAndQueryContract(@Body body: JsonParamsBody): ApiCall<BaseResponse<QueryContractResultModel>>

    /**
     * 查询是否绑卡
     */
    @POST("/api/v1/app/bounty/v2/bankcard/queryBindCardStatus")
    fun queryBindCardStatus(@Body body: JsonParamsBody): ApiCall<BaseResponse<QueryBindCardResultModel>>

    /**
     * 查询当前流程节点
     */
    @POST("/api/v1/app/bounty/v2/apply/queryActiveProcessNode")
    fun queryActiveProcessNode(@Body body: JsonParamsBody): ApiCall<BaseResponse<ActiveProcessNodeModel>>

    /**
     * 重新发起信用申请
     * */
    @POST("/api/v1/app/bounty/v2/apply/reCreditApply")
    fun reCreditApply(@Body body: JsonParamsBody): ApiCall<BaseResponse<CreditApplyModel>>

    /**
     * 查询签署的结果
     */
    @POST("/api/v1/app/bounty/contract/querySignResult")
    fun querySignResult(@Body body: JsonParamsBody): ApiCall<BaseResponse<QuerySignResultModel>>
}
