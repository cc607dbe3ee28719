/*
 * Declares the Retrofit endpoints for real-name certification and its SMS verification, protocol
 * lookup and logging, verification policies, temporary certify info, and withdraw or transaction
 * passwords. Thirteen calls send a JsonParamsBody as the request body. The other three,
 * changeWithdrawPassword, sendSms and verifyWithdrawPassword, post form-encoded fields, so each
 * parameter goes out as its own key-value pair. Every method returns an ApiCall wrapping
 * BaseResponse around its typed result. The Retrofit instance that creates this interface
 * therefore needs a call adapter registered for ApiCall.
 */
package com.torveria.duapp.modules.financialstagesdk.http.api

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.financialstagesdk.model.CheckCertificateIdExistModel
import com.torveria.duapp.modules.financialstagesdk.model.MobileVerifyResult
import com.torveria.duapp.modules.financialstagesdk.model.VerifyPwdResModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.financialstagesdk.model.RealNameAccountAgreementModel
import com.torveria.duapp.modules.financialstagesdk.model.RealNameChannel
import com.torveria.duapp.modules.financialstagesdk.model.RealNameMobileModel
import com.torveria.duapp.modules.financialstagesdk.model.SmsResult
import com.torveria.duapp.modules.financialstagesdk.model.TempCertInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.account.VerPolicyModel
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import network.ApiCall

/**
 * Every path here begins with "/", so Retrofit resolves it against the host root and drops any
 * path segment in the base URL. getVerifyPolicy and getVerificationPolicy hit different paths but
 * share the List<VerPolicyModel> result type, so callers choose between them by method, not by
 * result type. In changeWithdrawPassword, Retrofit leaves out any nullable String field whose
 * value is null. verifyType is a non-null Int, so it is always sent.
 */
interface RealNameAuthApi {
    /**
     * 查询是否实名
     *
     */
    @POST("/api/v1/app/user_info/verify/getCertifyStatus")
    fun getCertifyStatus(@Body body: JsonParamsBody): ApiCall<BaseResponse<Boolean>>
    /**
     * 获取实名化渠道
     *
     */
    @POST("/api/v1/app/user-hyrule/realname/getRealNameChannel")
    fun getRealNameChannel(@Body body: JsonParamsBody): ApiCall<BaseResponse<RealNameChannel>>
    /**
     * 实名化发送验证码
     * */
    @POST("/api/v1/app/user/realname/sendSms")
    fun realNameSendCode(@Body body: JsonParamsBody): ApiCall<BaseResponse<MobileVerifyResult>>

    /**
     * 实名化验证验证码
     * */
    @POST("/api/v1/app/user/realname/verify")
    fun realNameVerify(@Body body: JsonParamsBody): ApiCall<BaseResponse<MobileVerifyResult>>
    /**
     * 查询实名化的手机号
     * */
    @POST("/api/v1/app/user-hyrule/realname/getMobile")
    fun getRealNameMobile(@Body body: JsonParamsBody): ApiCall<BaseResponse<RealNameMobileModel>>

    /**
     * 获取证件是否存在
     */
    @POST("/api/v1/app/biz-aggregate/user-hyrule/authenticationApi/checkCertificateIdExists")
    fun checkCertificateIdExists(@Body body: JsonParamsBody): ApiCall<BaseResponse<CheckCertificateIdExistModel>>

    /**
     * 实名化查询协议
     * */
    @POST("/api/v1/app/biz-aggregate/userOpenApi/queryProtocolByType")
    fun queryProtocolByType(@Body body: JsonParamsBody): ApiCall<BaseResponse<List<RealNameAccountAgreementModel>>>

    /**
     * 记录协议日志
     */
    @POST("/api/v1/app/biz-aggregate/userOpenApi/addProtocolLog")
    fun addProtocolLog(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     *  修改提现密码
     */
    @FormUrlEncoded
    @POST("/api/v1/app/payment/users/doChangeWithdrawPasswordV5")
    fun changeWithdrawPassword(@Field("oldPassword") oldPassword: String?,@Field("password") password: String?,@Field("confirmPassword") confirmPassword: String?,@Field("verifyCode") verifyCode: String?,@Field("verifyType") verifyType: Int): ApiCall<BaseResponse<PaySendModel>>

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("/api/v1/app/payment/pay/sendSmsCode")
    fun sendSms(@Field("bizType") bizType: Int): ApiCall<BaseResponse<SmsResult>>

    /**
     * 查询验证策略
     */
    @POST("/api/v1/app/user-center/ice/user/getVerifyPolicy")
    fun getVerifyPolicy(@Body body: JsonParamsBody): ApiCall<BaseResponse<List<VerPolicyModel>>>
    /**
     * 查询验证码策略
     */
    @POST("/api/v1/app/user-center/ice/user/getVerificationPolicy")
    fun getVerificationPolicy(@Body body: JsonParamsBody): ApiCall<BaseResponse<List<VerPolicyModel>>>
    /**
     * 查询临时认证信息
     */
    @POST("/api/v1/app/user-center/user/profile/getCertifyInfo")
    fun getTempCertifyInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<TempCertInfoModel>>
    /**
     * 保存临时认证信息
     */
    @POST("/api/v1/app/user-center/user/profile/saveCertifyInfo")
    fun saveTempCertifyInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<TempCertInfoModel>>

    /**
     * 校验提现密码
     */
    @FormUrlEncoded
    @POST("/api/v1/app/payment/users/doVerifyWithdrawPassword")
    fun verifyWithdrawPassword(@Field("oldPassword") oldPassword: String): ApiCall<BaseResponse<VerifyPwdResModel>>
    /**
     * 设置交易密码
     */
    @POST("/api/v1/app/user-center/ice/user/sf/setTransPassword")
    fun setTransPassword(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

}
