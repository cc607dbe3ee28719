package com.torveria.duapp.modules.financialstagesdk.http.api

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.financialstagesdk.model.ConfirmPayModel
import com.torveria.duapp.modules.financialstagesdk.model.FsVerifyCodeReceiveFailedDesModel
import com.torveria.duapp.modules.financialstagesdk.model.InstalmentRateModel
import com.torveria.duapp.modules.financialstagesdk.model.PayResultModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.financialstagesdk.model.ProcessStatusModel
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import network.ApiCall

/**
 * Des 支付相关接口
 *
 */
interface FsPayApi {
    /**
     * 发送消息给对应的支付卡号
     */
    @FormUrlEncoded
    @POST("/api/v1/app/payment/pay/appSend")
    fun paySend(
        @Field("payType") payType: Int,
        @Field("typeId") typeId: Int,
        @Field("orderNo") orderNo: String,
        @Field("payTool") payTool: Int,
        @Field("payToolType") payToolType: Int,
        @Field("cashAmount") cashAmount: Int,
        @Field("skuId") skuId: String,
        @Field("cardId") cardId: Int,
        @Field("uuid") uuid: String?,
        @Field("macAddress") macAddress: String?,
        @Field("appType") appId: String?,
        @Field("imei") imei: String?,
        @Field("networkType") networkType: String?,
        @Field("pDevice") pDevice: String?,
        @Field("traceIp") traceIp: String?,
        @Field("deviceType") deviceType: String?,
        @Field("os") os: String?,
        @Field("osVersion") osVersion: String?,
        @Field("imsi") imsi: String?,
        @Field("androidId") androidId: String?,
        @Field("deviceOs") deviceOs: String?,
        @Field("deviceOsVersion") deviceOsVersion: String?,
        @Field("model") model: String?,
        @Field("usedStorage") usedStorage: String?,
        @Field("totalStorage") totalStorage: String?,
        @Field("screenRes") screenRes: String?
    ): ApiCall<BaseResponse<PaySendModel>>

    /**
     * 确认支付
     */
    @FormUrlEncoded
    @POST("/api/v1/app/payment/pay/confirmPay")
    fun confirmPay(
        @Field("payLogNum") payLogNum: String?,
        @Field("skuId") skuId: String?,
        @Field("checkCode") checkCode: String?,
        @Field("verifyToken") verifyToken: String?,
        @Field("uuid") uuid: String?,
        @Field("macAddress") macAddress: String?,
        @Field("appType") appId: String?,
        @Field("imei") imei: String?,
        @Field("networkType") networkType: String?,
        @Field("pDevice") pDevice: String?,
        @Field("traceIp") traceIp: String?,
        @Field("deviceType") deviceType: String?,
        @Field("os") os: String?,
        @Field("osVersion") osVersion: String?,
        @Field("imsi") imsi: String?,
        @Field("androidId") androidId: String?,
        @Field("deviceOs") deviceOs: String?,
        @Field("deviceOsVersion") deviceOsVersion: String?,
        @Field("model") model: String?,
        @Field("usedStorage") usedStorage: String?,
        @Field("totalStorage") totalStorage: String?,
        @Field("screenRes") screenRes: String?
    ): ApiCall<BaseResponse<ConfirmPayModel>>

    /**
     * 重新发送短信验证码
     */
    @FormUrlEncoded
    @POST("/api/v1/app/payment/pay/reSendSms")
    fun reSendSms(@Field("payLogNum") payLogNum: String?): ApiCall<BaseResponse<String>>

    /**
     * 轮询结果
     */
    @POST("/api/v1/app/payment/pay/payLogResult")
    fun pollPayResult(@Body body: JsonParamsBody): ApiCall<BaseResponse<PayResultModel>>

    /**
     * 获取分期费率
     */
    @GET("/api/v1/app/payment/pay/getRate")
    fun getInstalmentRate(
        @Query("loadAmount") loadAmount: Int,
        @Query("type") type: Int,
        @Query("orderNum") orderNum: String?,
        @Query("paymentType") paymentType: Int,
        @Query("category") category: String?,
        @Query("activityCodes") activityCodes: Array<String>?,// 活动id
    ): ApiCall<BaseResponse<InstalmentRateModel>>

    /**
     * 获取验证码接收失败的说明
     */
    @POST("/api/v1/app/bounty/pay/verifyCode/description")
    fun verifyCodeDescription(@Body body: JsonParamsBody?): ApiCall<BaseResponse<FsVerifyCodeReceiveFailedDesModel>>

    /**
     * 查询流程状态
     */
    @POST("/api/v1/app/bounty/v2/apply/queryProcessStatus")
    fun queryProcessStatus(@Body body: JsonParamsBody): ApiCall<BaseResponse<ProcessStatusModel>>
}
