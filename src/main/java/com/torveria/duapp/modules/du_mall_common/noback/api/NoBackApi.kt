package com.torveria.duapp.modules.du_mall_common.noback.api

import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.du_mall_common.noback.model.ApplyInsureModel
import api.model.JsonParamsBody
import network.ApiCall
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The after-sale ("no back") protocol calls that NoBackProtocolRepository makes: avoid-back and
 * consignment agreements, price-insurance details, the transfer-95 switch and the bidding
 * agreements. The body methods take the JSON the repository builds. agreeConsignText's path is the
 * one the deposit service (DepositService.agreeConsign) posts to; the others are this app's own (the
 * servers' are not in the tree).
 */
interface NoBackApi {
    /** 同意或拒绝避退协议 */
    @POST("/api/v1/app/noback/protocol/agreeAvoidBackProtocol")
    fun agreeAvoidBackProtocol(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any>>

    /** 同意寄售协议 */
    @FormUrlEncoded
    @POST("/api/v1/app/deposit-interfaces/js/apply/agreeConsignText")
    fun agreeConsignText(@Field("bizType") agreementId: Int): ApiCall<BaseResponse<Boolean>>

    /** 获取保价协议详情 */
    @GET("/api/v1/app/noback/protocol/applyInsureInfo")
    fun applyInsureInfo(
        @Query("agreementId") agreementId: Int,
        @Query("skuId") skuId: Long?,
        @Query("fsNo") fsNo: String?
    ): ApiCall<BaseResponse<ApplyInsureModel>>

    @POST("/api/v1/app/noback/protocol/applySwitchTransfer95")
    fun applySwitchTransfer95(@Body body: JsonParamsBody): ApiCall<BaseResponse<Boolean>>

    @POST("/api/v1/app/noback/protocol/authorizeProtocol")
    fun authorizeProtocol(@Body body: JsonParamsBody): ApiCall<BaseResponse<Boolean>>

    @POST("/api/v1/app/noback/protocol/informAvoidBackProtocol")
    fun informAvoidBackProtocol(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any>>

    /** 退出勇气部队 */
    @POST("/api/v1/app/noback/protocol/quitBraveTroops")
    fun quitBraveTroops(@Body body: JsonParamsBody): ApiCall<BaseResponse<Boolean>>

    /** 签署授权协议 */
    @POST("/api/v1/app/noback/protocol/updateBiddingAgreement")
    fun updateBiddingAgreement(@Body body: JsonParamsBody): ApiCall<BaseResponse<Boolean>>

    /** 多协议打开状态签署授权协议 */
    @POST("/api/v1/app/noback/protocol/updateBiddingAgreements")
    fun updateBiddingAgreements(@Body body: JsonParamsBody): ApiCall<BaseResponse<Boolean>>
}
