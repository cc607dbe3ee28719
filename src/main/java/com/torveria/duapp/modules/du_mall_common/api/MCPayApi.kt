/*
 * Declares Retrofit payment endpoints: reading a pay log result, setting the default pay method,
 * the cashier's biometric-pay guide upload and save, and card-center sign status, signing and
 * unsigning. Each of the seven methods POSTs a JsonParamsBody and returns an ApiCall around
 * BaseResponse. Callers build the JSON parameters themselves and read the typed payload from the
 * envelope.
 */
package com.torveria.duapp.modules.du_mall_common.api

import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.du_mall_common.model.pay.CardCenterSignModel
import com.torveria.duapp.modules.du_mall_common.model.pay.CardCenterSignStatusModel
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierBioPayOpenModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultModel
import api.model.JsonParamsBody
import network.ApiCall

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * setUserDefaultPayMethod and bioPayGuideUpload type their payload as Any, so no model is bound to
 * their response; fetchCardCenterUnSign gets a String, and the other four map to their own models.
 */
interface MCPayApi {
    /**
     * 轮询支付结果
     */
    @POST("/api/v1/app/payment/pay/payLogResult")
    fun pollPayResult(@Body body: JsonParamsBody): ApiCall<BaseResponse<PayResultModel>>

    /**
     * 设置用户默认支付方式
     */
    @POST("/api/v1/app/payment/users/setUserDefaultPayMethod")
    fun setUserDefaultPayMethod(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any>>

    /**
     * 收银台开通面容支付弹窗
     */
    @POST("/api/v1/app/payment/pay/bioPayGuideUpload")
    fun bioPayGuideUpload(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any>>

    /**
     * 收银台开通面容支付
     */
    @POST("/api/v1/app/account/duPaySetUp/duBioPaySave")
    fun duBioPaySave(@Body body: JsonParamsBody): ApiCall<BaseResponse<CashierBioPayOpenModel>>

    /**
     * 获取是否签约
     */
    @POST("/api/v1/app/card-center/getSignStatus")
    fun fetchCardCenterSignStatus(@Body body: JsonParamsBody): ApiCall<BaseResponse<CardCenterSignStatusModel>>

    /**
     * 签约
     */
    @POST("/api/v1/app/card-center/sign")
    fun fetchCardCenterSign(@Body body: JsonParamsBody): ApiCall<BaseResponse<CardCenterSignModel>>

    /**
     * 解约
     */
    @POST("/api/v1/app/card-center/unSign")
    fun fetchCardCenterUnSign(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>
}
