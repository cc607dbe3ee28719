/*
 * Declares Retrofit POST endpoints for the cash-loan flow. Each one sends a JsonParamsBody and
 * returns an ApiCall wrapping a BaseResponse of its model. Methods with a "{path}" route take
 * their whole URL from the caller at call time, so one method can serve any route that
 * LoanBrandIsolatePath.getPath returns. The other methods are bound to one fixed route. Several
 * methods, whether fixed or dynamic, return CashLoanConsumerProcessStatusModel, so node-status
 * answers have the same shape whichever route produced them.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.net

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanConsumerProcessStatusModel
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanConsumerProcessStatusV1Model
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanDetailModel
import com.torveria.duapp.modules.financialstagesdk.model.CashLoanSubmitNodeModel
import com.torveria.duapp.modules.financialstagesdk.model.FsSupplyOcrPopInfo
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import reactive.ApiCall

/**
 * Each "{path}" parameter is marked encoded = true, so the slashes in the route passed in are sent
 * as they are rather than percent-escaped.
 */
interface FsCashLoanApi {

    /**
     * 流程节点提交
     */
    @POST("{path}")
    fun cashLoanSubmitNode(
        @Path("path", encoded = true) path: String,
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<CashLoanSubmitNodeModel?>?>

    /**
     * 获取无金额贷款流程节点详细信息
     */
    @POST("{path}")
    fun queryNodeDetail(
        @Path("path", encoded = true) path: String,
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<CashLoanDetailModel>>

    /**
     * Uses the same dynamic-route form as the others but yields a DslModel instead of a node or
     * status model.
     */
    @POST("{path}")
    fun fetchDslData(
        @Path("path", encoded = true) path: String,
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<DslModel>>

    /**
     * 无金额贷款个人消费信贷流程节点流转校验
     */
    @POST("{path}")
    fun queryConsumerProcessStatusV1(
        @Path("path", encoded = true) path: String,
        @Body body: JsonParamsBody): ApiCall<BaseResponse<CashLoanConsumerProcessStatusV1Model>>

    /**
     * OCR信息返显
     * /api/v1/app/finance-cash-loan/v5/account/ocrRefresh
     */
    @POST("api/v1/app/finance-cash-loan/v5/account/ocrRefresh")
    fun ocrRefresh(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 补充四要素OCR 通用消费信贷系列-补充四要素控制信息接口
     */
    @POST("{path}")
    fun supplyOcrPopConsult(
        @Path("path", encoded = true) path: String,
        @Body body: JsonParamsBody): ApiCall<BaseResponse<FsSupplyOcrPopInfo>>

    /**
     * Shares its result type with consumerOcrMultiFinish. That method's fixed route is the old
     * route of LoanBrandIsolatePath.ConsumerOcrMultiFinish without the leading slash.
     */
    @POST("{path}")
    fun supplyOcr(@Path("path", encoded = true) path: String, @Body body: JsonParamsBody): ApiCall<BaseResponse<CashLoanConsumerProcessStatusModel>>

    /**
     * OCR 信息录入 ocrFinish 调用
     */
    @POST("api/v1/app/finance-cash-loan/v5/multi/credit/ocrFinish")
    fun consumerOcrMultiFinish(@Body body: JsonParamsBody): ApiCall<BaseResponse<CashLoanConsumerProcessStatusModel>>

    /**
     * 活体认证 certificationFinish 通用接口
     */
    @POST("api/v1/app/finance-cash-loan/v5/credit/certificationFinish")
    fun consumerLivingFinish(@Body body: JsonParamsBody): ApiCall<BaseResponse<CashLoanConsumerProcessStatusModel>>

    /**
     * 消费三期+贷款个人消费信贷流程节点流转校验
     */
    @POST("api/v1/app/finance-cash-loan/v5/multi/credit/queryCreditNode")
    fun queryConsumerMultiProcessStatus(@Body body: JsonParamsBody): ApiCall<BaseResponse<CashLoanConsumerProcessStatusModel>>

    /**
     * This fixed v8 route returns the same CashLoanConsumerProcessStatusModel as the v5 route of
     * queryConsumerMultiProcessStatus, so one handler can read both answers.
     */
    @POST("api/v1/app/finance-cash-loan/v8/credit/appQueryCreditNode")
    fun appQueryCreditNode36(@Body body: JsonParamsBody): ApiCall<BaseResponse<CashLoanConsumerProcessStatusModel>>


    /**
     * 上报用户操作
     */
    @POST("/api/v1/app/finance-cash-loan/flow/saveCertifyRecordFlow")
    fun saveCertifyRecordFlow(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>
}
