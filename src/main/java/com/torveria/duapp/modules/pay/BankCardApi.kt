/*
 * Declares, as a Retrofit service interface, the HTTP endpoints the pay module calls for bank-card
 * checks, binding and SMS verification, the cashier, sending and confirming payments, instalment
 * rates, quick-pay settings and identity lookups. No method has a body: Retrofit builds the
 * implementation, and each method sends either a JsonParamsBody as the request body, a
 * form-encoded field list, or query parameters. Every result comes back as an ApiCall wrapping
 * BaseResponse<T>, and T sets how the payload is parsed. Many operations come in pairs, logged-in
 * against "NotLogin" or "UseIdentity" variants, or an older payacq path against a card-center
 * path, that share a result type.
 */
package com.torveria.duapp.modules.pay

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.du_finance_common.model.AgreementInfo
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.model.pay.BindBankCardResult
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierAsynInfoModel
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel
import com.torveria.duapp.modules.du_mall_common.model.pay.ConfirmPayModel
import com.torveria.duapp.modules.du_mall_common.model.pay.InstalmentRateModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.du_mall_common.model.user.UserCertifyInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.InstallmentBindCardAmountModel
import com.torveria.duapp.modules.pay.ccv2.model.CashierBCPreConsultModel
import com.torveria.duapp.modules.pay.ccv2.model.CashierInstallmentConfirmDialogModel
import com.torveria.duapp.modules.pay.model.AccountDetailModel
import com.torveria.duapp.modules.pay.model.AddBankCardCertifyInfoModel
import com.torveria.duapp.modules.pay.model.AliUnSignReasonModel
import com.torveria.duapp.modules.pay.model.ApplyAuthBindResultModel
import com.torveria.duapp.modules.pay.model.BoundAndRecommendBankModel
import com.torveria.duapp.modules.pay.model.CashierCancelPayDialogModel
import com.torveria.duapp.modules.pay.model.CashierCreditCardListModel
import com.torveria.duapp.modules.pay.model.ConfirmAuthSmsResultModel
import com.torveria.duapp.modules.pay.model.OpenQuickPayResultModel
import com.torveria.duapp.modules.pay.model.QueryBankCardInfoModel
import com.torveria.duapp.modules.pay.model.QuickBindSupportBankModel
import com.torveria.duapp.modules.pay.model.QuickBindUrlModel
import com.torveria.duapp.modules.pay.model.QuickPayInfoModel
import com.torveria.duapp.modules.pay.model.QuickPaySettingModel
import com.torveria.duapp.modules.pay.model.SMSResultModel
import network.ApiCall
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths mix two forms. A leading '/' resolves against the host root, while a path without it
 * resolves relative to the base URL's path, so the two reach the same URL only when the base URL
 * ends at the host root. To change a request, change its annotation, path or parameter list here,
 * since nothing else defines it.
 */
interface BankCardApi {
    //银行卡bccheckcnt
    @GET("api/v1/app/payacq/bankcard/bccheckcnt")
    fun checkCardCount(): ApiCall<BaseResponse<String>>

    /**
     * 未登录-检测银行卡
     */
    @POST("/api/v1/app/card-center/bankcard/bcPreCheckScUseIdentity")
    fun checkBankCardNotLogin(@Body body: JsonParamsBody): ApiCall<BaseResponse<BankCardInfo>>

    /**
     * 检测银行卡：统一接口
     */
    @POST("/api/v1/app/card-center/bankcard/bindCardPreCheck")
    fun checkBankCard(@Body body: JsonParamsBody): ApiCall<BaseResponse<BankCardInfo>>

    /**
     * Posts to the same bindCard path as both JsonParamsBody overloads of bindBankCard and
     * bindBankCardWithRisk below. Only the declared result type differs, QuickBindUrlModel here
     * against Any there, so the body contents decide what the server does, and the caller picks
     * the method whose result shape it needs.
     */
    @POST("/api/v1/app/card-center/bankcard/bindCard")
    fun queryQuickBindCardUrl(@Body body: JsonParamsBody): ApiCall<BaseResponse<QuickBindUrlModel>>

    //支持绑定的银行卡列表
    @POST("/api/v1/app/payment/bankCard/supportBankList")
    fun queryQuickBindSupportBankList(@Body body: JsonParamsBody): ApiCall<BaseResponse<QuickBindSupportBankModel>>

    /**
     * 支持的信用卡列表
     */
    @POST("/api/v1/app/payment/bankCard/creditSupportBankList")
    fun creditSupportBankList(@Body body: JsonParamsBody): ApiCall<BaseResponse<CashierCreditCardListModel>>

    /**
     * Relative path under payacq. queryCreditCardInfo (card-center) and paymentQueryCardInfo
     * (payment) share the queryCardInfo name but reach other services and parse into
     * QueryBankCardInfoModel instead of BankCardInfo.
     */
    @POST("api/v1/app/payacq/bankcard/queryCardInfo")
    fun queryCardInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<BankCardInfo>>

    //卡bin查询接口
    @POST("/api/v1/app/card-center/bankcard/getCardbin")
    fun getCardBin(@Body body: JsonParamsBody): ApiCall<BaseResponse<BankCardInfo>>

    /**
     * 支付宝支付-取消绑定原因
     */
    @POST("/api/v1/app/card-center/getUnSignReasonOption")
    fun unSignAliPassFreePayReason(@Body body: JsonParamsBody): ApiCall<BaseResponse<AliUnSignReasonModel>>

    /**
     * Goes to the same card-center service as unSignAliPassFreePayReason, which returns the reason
     * options. This call performs the unsign itself, and its payload is read as a plain String.
     */
    @POST("/api/v1/app/card-center/unSign")
    fun unSignAliPassFreePayV2(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * Relative path into the account users service. Whatever identifies the account travels in the
     * JSON body, and the payload is read as a String.
     */
    @POST("api/v1/app/account/users/cancelAuthAccount")
    fun cancelAuthAccount(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    @POST("/api/v1/app/userFacade-biz/userAccountFacadeApi/queryAccountDetail")
    fun queryAccountDetail(@Body body: JsonParamsBody?): ApiCall<BaseResponse<AccountDetailModel>>

    /**
     * 绑定卡验证信息
     */
    @FormUrlEncoded
    @POST("api/v1/app/payacq/bankcard/bcconfirm")
    fun vertifyBankCardCode(
        @Field("reqNo") reqNo: String, @Field("origReqNo") origReqNo: String,
        @Field("verCode") verCode: String, @Field("cardNo") cardNo: String,
        @Field("tel") tel: String, @Field("cvv2") cvv2: String?,
        @Field("validDate") validDate: String?, @Field("name") name: String?,
        @Field("certNo") certNo: String?,
        @Field("scenes") scenes: Int?,
        @Field("sceneType") sceneType: String?
    ): ApiCall<BaseResponse<BindBankCardResult>>

    /**
     * 一步式接口
     */
    @FormUrlEncoded
    @POST("api/v1/app/payacq/bankcard/bcsms")
    fun bindBankCard(
        @Field("reqNo") reqNo: String, @Field("cardType") cardType: String,
        @Field("cardNo") cardNo: String, @Field("tel") tel: String,
        @Field("cvv2") cvv2: String?, @Field("validDate") validDate: String?,
        @Field("name") name: String?, @Field("certNo") certNo: String?,
        @Field("scenes") scenes: Int?,
        @Field("productCode") productCode: String
    ): ApiCall<BaseResponse<String>>

    /**
     * 一步式接口(风控，deviceType必传)
     */
    @FormUrlEncoded
    @POST("api/v1/app/payacq/bankcard/bcsmswithrisk")
    fun bindBankCardWithRisk(
        @Field("reqNo") reqNo: String, @Field("cardType") cardType: String,
        @Field("cardNo") cardNo: String, @Field("tel") tel: String,
        @Field("cvv2") cvv2: String?, @Field("validDate") validDate: String?,
        @Field("name") name: String?, @Field("certNo") certNo: String?,
        @Field("scenes") scenes: Int?,
        @Field("productCode") productCode: String,
        @Field("deviceType") deviceType: String
    ): ApiCall<BaseResponse<String>>

    /**
     * Overloads the form-encoded bindBankCard above by parameter type. Passing a JsonParamsBody
     * selects this card-center bindCard call, while passing the field list selects payacq bcsms.
     * The two differ in path, encoding and result type: Any here, String there.
     */
    @POST("/api/v1/app/card-center/bankcard/bindCard")
    fun bindBankCard(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any>>

    /**
     * Same HTTP method, path and body type as the bindBankCard overload above, so nothing in the
     * request itself marks it as a risk call. Any risk data, such as the deviceType the
     * form-encoded version requires, must be put into the JsonParamsBody by the caller.
     */
    @POST("/api/v1/app/card-center/bankcard/bindCard")
    fun bindBankCardWithRisk(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any>>

    /**
     * 一步式接口（风控）-短信登页
     */
    @POST("api/v1/app/payacq/bankcard/bcSmsWithRiskScUseIdentity")
    fun bindBankCardWithRiskNotLogin(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any>>

    // 协议列表
    @GET("api/v1/app/payment/bankCard/agreementList")
    fun agreementList(): ApiCall<BaseResponse<List<AgreementInfo>>>

    /**
     * 绑定银行卡-校验验证码
     */
    @POST("/api/v1/app/card-center/bankcard/bcConfirmSc")
    fun verifyBankCardCode(@Body body: JsonParamsBody): ApiCall<BaseResponse<BindBankCardResult>>

    /**
     * Not-logged-in counterpart of verifyBankCardCode. It uses a relative payacq UseIdentity path
     * instead of card-center bcConfirmSc, yet parses into the same BindBankCardResult, so both
     * variants can share result handling.
     */
    @POST("api/v1/app/payacq/bankcard/bcConfirmScUseIdentity")
    fun verifyBankCardCodeNotLogin(@Body body: JsonParamsBody): ApiCall<BaseResponse<BindBankCardResult>>

    /**
     * 切换支付方式
     */
    @POST("/api/v1/app/payment/pay/switchPayMethodThreeInOne")
    fun obSwitchPayMethod(@Body body: JsonParamsBody): ApiCall<BaseResponse<CashierModel>>

    /**
     * 发起支付
     */
    @FormUrlEncoded
    @POST("/api/v1/app/payment/pay/appSend")
    fun paySend(
        @Field("payType") payType: Int,
        @Field("typeId") typeId: Int,
        @Field("orderNo") orderNo: String,
        @Field("payTool") payTool: Int,
        @Field("payToolType") payToolType: Int,
        @Field("skuId") skuId: String?,
        @Field("cardId") cardId: Long?,
        @Field("bankCardToken") bankCardToken: String?,
        @Field("businessCode") businessCode: String?,
        @Field("paySource") paySource: Int,
        @Field("bankCardSignUpFlag") bankCardSignUpFlag: Int?,
        @Field("openDuPayQuickPay") openDuPayQuickPay: Int?,
        @Field("useDuPayQuickPay") useDuPayQuickPay: Int?,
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
        @Field("screenRes") screenRes: String?,
        @Field("clientMarkMap") clientMarkMap: String?,
        @Field("cashierId") cashierId: String?,
        @Field("extra") extra: String?,
        @Field("tunnelParams") tunnelParams: String?,
        @Field("behaviorId") behaviorId: String?
    ): ApiCall<BaseResponse<PaySendModel>>

    @FormUrlEncoded
    @POST("/api/v1/app/payment/pay/confirmPay")
    fun confirmPay(
        @Field("payLogNum") payLogNum: String,
        @Field("skuId") skuId: String,
        @Field("password") password: String,
        @Field("cardId") cardId: String,
        @Field("bankCardToken") bankCardToken: String,
        @Field("facePayToken") facePayToken: String,
        @Field("smsCode") smsCode: String,
        @Field("certifyId") certifyId: String,
        @Field("tunnelParams") tunnelParams: String?,
        @Field("openBioPay") openBioPay: String?,
        @Field("behaviorId") behaviorId: String?,
        @Field("uuid") uuid: String?,
        @Field("macAddress") macAddress: String?,
        @Field("appType") appType: String?,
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
        @Field("screenRes") screenRes: String?,
    ): ApiCall<BaseResponse<ConfirmPayModel?>>

    /**
     * 关闭订单
     */
    @POST("/api/v1/app/payment/pay/tradeClose")
    fun tradeClose(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any>>

    /**
     * 异步获取收银台信息
     */
    @POST("api/v1/app/payment/pay/getAsynCashierInfo")
    fun getAsynCashierInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<CashierAsynInfoModel>>

    /**
     * 获取待绑卡视图数据
     */
    @POST("/api/v1/app/bounty/trans/bankcard/fetchTodoBindCardView")
    fun fetchTodoBindCardView(@Body body: JsonParamsBody): ApiCall<BaseResponse<InstallmentBindCardAmountModel>>

    //银行卡预咨询
    @POST("api/v1/app/payment/bankCard/bcPreConsult")
    fun bcPreConsult(@Body body: JsonParamsBody): ApiCall<BaseResponse<CashierBCPreConsultModel>>

    /**
     * Keys the check by the same payLogNum form field that confirmPay and sendSms send. verifyType
     * is an Int whose meaning is set by the server, and behaviorId is dropped from the form when
     * null. The payload is a nullable String.
     */
    @FormUrlEncoded
    @POST("/api/v1/app/payment/pay/verifyRisk")
    fun verifyRisk(
        @Field("payLogNum") payLogNum: String,
        @Field("verifyType") verifyType: Int, @Field("verifyCode") verifyCode: String,
        @Field("behaviorId") behaviorId: String?
    ): ApiCall<BaseResponse<String?>>

    /**
     * 验证提现密码
     */
    @FormUrlEncoded
    @POST("/api/v1/app/payment/users/doVerifyWithdrawPassword")
    fun verifyWithdrawPassword(@Field("oldPassword") oldPassword: String): ApiCall<BaseResponse<String?>>

    /**
     * 金融授权绑卡
     */
    @POST("/api/v1/app/userFacade-biz/userAccountFacadeApi/applyAuthBind")
    fun applyAuthBind(@Body body: JsonParamsBody): ApiCall<BaseResponse<ApplyAuthBindResultModel>>

    /**
     * Part of the userAccountFacadeApi group with applyAuthBind, queryAccountDetail and unbind.
     * Its body carries whatever the SMS confirmation needs, and the result parses into
     * ConfirmAuthSmsResultModel.
     */
    @POST("/api/v1/app/userFacade-biz/userAccountFacadeApi/confirmAuthSms")
    fun confirmAuthSms(@Body body: JsonParamsBody): ApiCall<BaseResponse<ConfirmAuthSmsResultModel>>

    /**
     * Unbinds through the userAccountFacadeApi service and reads the payload as String?.
     * unbindBankCardNew below does the same through card-center and reads Any, so callers must not
     * share payload parsing between the two.
     */
    @POST("/api/v1/app/userFacade-biz/userAccountFacadeApi/unbind")
    fun unbindBankCard(@Body body: JsonParamsBody): ApiCall<BaseResponse<String?>>

    /**
     * Card-center unbind. The payload is typed Any, so only the BaseResponse wrapper fields are
     * useful to callers without further casting.
     */
    @POST("/api/v1/app/card-center/bankcard/unBind")
    fun unbindBankCardNew(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any>>

    /**
     * Posts to card-center boundCards. One response, BoundAndRecommendBankModel, holds both the
     * user's bound cards and the recommended banks.
     */
    @POST("/api/v1/app/card-center/bankcard/boundCards")
    fun queryBoundAndRecommendBankList(@Body body: JsonParamsBody): ApiCall<BaseResponse<BoundAndRecommendBankModel>>

    /**
     * 查询银行卡信息
     */
    @POST("/api/v1/app/card-center/bankcard/queryCardInfo")
    fun queryCreditCardInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<QueryBankCardInfoModel>>

    /**
     * 查询信用卡信息
     */
    @POST("/api/v1/app/payment/bankCard/queryCardInfo")
    fun paymentQueryCardInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<QueryBankCardInfoModel>>

    /**
     * 查询认证信息
     */
    @POST("/api/v1/app/payment/users/certifyInfo")
    fun paymentCertifyInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<AddBankCardCertifyInfoModel>>

    /**
     * 获取收银台信息
     */
    @GET("/api/v1/app/payment/pay/cashier")
    fun getCashier(
        @Query("orderNum") orderNum: String,
        @Query("lastestOrderNum") lastestOrderNum: String,
        @Query("displayMode") displayMode: String,
        @Query("abTest") abTest: Int,
        @Query("typeId") typeId: Int,
        @Query("abTestMap") abTestMap: String?,
        @Query("recommendDefaultPayMethod") recommendDefaultPayMethod: String?,
        @Query("paramMap") paramMap: String?,
        @Query("appointPayMethod") appointPayMethod: String?,
        @Query("cashierSource") cashierSource: String?,
        @Query("behaviorId") behaviorId: String?,
        @Query("cashierSceneType") cashierSceneType: String?
    ): ApiCall<BaseResponse<CashierModel>>

    @GET("/api/v1/app/payment/pay/getRate")
    fun getRate(
        @Query("loadAmount") loadAmount: Long?,
        @Query("type") type: Int?,
        @Query("orderNum") orderNum: String?,
        @Query("paymentType") paymentType: Int?,
        @Query("defaultSkuId") defaultSkuId: String?,
        @Query("scene") scene: String?,
        @Query("financeInfo") financeInfo: String?,
        @Query("behaviorId") behaviorId: String?
    ): ApiCall<BaseResponse<InstalmentRateModel>>

    /**
     * 试算
     */
    @POST("/api/v1/app/payment/pay/trail")
    fun installmentTrail(@Body body: JsonParamsBody): ApiCall<BaseResponse<InstalmentRateModel>>

    /**
     * 分期确认弹窗
     */
    @POST("/api/v1/app/payment/pay/bountyCashier")
    fun bountyCashier(@Body body: JsonParamsBody): ApiCall<BaseResponse<CashierInstallmentConfirmDialogModel>>

    /**
     * Companion to alternativePayMethodConsult below, on the same relative payment/pay prefix. Its
     * payload is typed Any, so callers use only the BaseResponse status.
     */
    @POST("api/v1/app/payment/pay/alternativePayMethodLog")
    fun alternativePayMethodLog(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any>>

    /**
     * 替代支付方式
     */
    @POST("api/v1/app/payment/pay/alternativePayMethodConsult")
    fun alternativePayMethodConsult(@Body body: JsonParamsBody): ApiCall<BaseResponse<CashierCancelPayDialogModel>>

    /**
     * 上传FQL人脸
     */
    @POST("/api/v1/app/bounty/account/face")
    fun uploadFQLFace(@Body body: JsonParamsBody): ApiCall<BaseResponse<String?>>

    /**
     * 保存订单申请信息
     */
    @POST("/api/v1/app/credit/pay/saveOrderApplyInfo")
    fun saveOrderApplyInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any>>

    /**
     * 查询开通免密状态
     */
    @POST("/api/v1/app/payment/users/checkQuickPayVerify")
    fun checkQuickPayVerify(@Body body: JsonParamsBody): ApiCall<BaseResponse<String?>>

    /**
     * 查询开通免密详情
     */
    @POST("/api/v1/app/payment/users/agreementList")
    fun getOpenQuickPayInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<QuickPayInfoModel>>

    /**
     * 修改快捷支付配置
     */
    @POST("/api/v1/app/payment/users/updateQuickPayConf")
    fun updateQuickPayConf(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 开通免密
     */
    @POST("/api/v1/app/payment/users/openQuickPayConf")
    fun openQuickPay(@Body body: JsonParamsBody): ApiCall<BaseResponse<OpenQuickPayResultModel>>

    /**
     * 查询开通免密详情页
     */
    @POST("/api/v1/app/payment/users/getQuickPayDetail")
    fun getQuickPaySettingDetail(@Body body: JsonParamsBody): ApiCall<BaseResponse<QuickPaySettingModel>>

    /**
     * 支付前风控检测
     */
    @POST("/api/v1/app/payment/pay/checkRiskPay")
    fun checkRiskPay(@Body body: JsonParamsBody): ApiCall<BaseResponse<ConfirmPayModel>>

    /**
     * 解除账户禁用状态
     */
    @POST("api/v1/app/payment/pay/enableAccountDisableStatus")
    fun enableAccountDisableStatus(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any?>>

    /**
     * 获取实名认证信息
     */
    @GET("/api/v1/app/user/ice/user/certifyInfo")
    fun getUserCertifyInfo(): ApiCall<BaseResponse<UserCertifyInfoModel>>

    /**
     * 未登录-获取实名认证信息
     */
    @POST("/api/v1/app/user-center/user/identity/getCertifyInfo")
    fun getUserCertifyInfoNotLogin(@Body body: JsonParamsBody): ApiCall<BaseResponse<UserCertifyInfoModel>>

    /**
     * Form-encoded request keyed by payLogNum, like confirmPay and verifyRisk. bizType is an Int
     * chosen by the caller, and the result parses into SMSResultModel.
     */
    @FormUrlEncoded
    @POST("/api/v1/app/payment/pay/sendSmsCode")
    fun sendSms(
        @Field("payLogNum") payLogNum: String,
        @Field("bizType") bizType: Int
    ): ApiCall<BaseResponse<SMSResultModel>>

    /**
     * 获取活体检测 token
     */
    @FormUrlEncoded
    @POST("/api/v1/app/user/ice/user/initCipherCertification")
    fun getLiveDetectToken(@Field("name") payLogNum: String): ApiCall<BaseResponse<String?>>


    /**
     * 登录状态发送消息认证
     */
    @POST("api/v1/app/payacq/bankcard/qso/sendMsgAuthenticateUseLogin")
    fun sendMsgAuthenticateUseLogin(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any>>

    /**
     * 未登录状态发送消息认证
     */
    @POST("api/v1/app/payacq/bankcard/qso/sendMsgAuthenticateUseIdentity")
    fun sendMsgAuthenticateUseIdentity(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any>>

    /**
     * 登录状态短信认证
     */
    @POST("api/v1/app/payacq/bankcard/qso/smsAuthenticateUseLogin")
    fun smsAuthenticateUseLogin(@Body body: JsonParamsBody): ApiCall<BaseResponse<BindBankCardResult>>

    /**
     * 未登录状态短信认证
     */
    @POST("api/v1/app/payacq/bankcard/qso/smsAuthenticateUseIdentity")
    fun smsAuthenticateUseIdentity(@Body body: JsonParamsBody): ApiCall<BaseResponse<BindBankCardResult>>

}
