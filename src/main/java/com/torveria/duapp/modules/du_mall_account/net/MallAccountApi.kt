/*
 * Declares the Retrofit endpoints the mall account module calls for identity certification,
 * withdrawal and its risk checks, pay settings, bills and the wallet pages. Each method maps to
 * one HTTP request. Most send a JsonParamsBody as the POST body, and a few use form-encoded fields
 * or URL query parameters. Every one returns an ApiCall around a BaseResponse that holds the
 * endpoint's model. Each path starts with a slash, so Retrofit resolves it against the host of the
 * base URL and drops any path the base URL carries.
 */
package com.torveria.duapp.modules.du_mall_account.net

import api.model.JsonParamsBody
import reactive.ApiCall
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.du_mall_account.model.AccountBillDetailModel
import com.torveria.duapp.modules.du_mall_account.model.AccountBillModel
import com.torveria.duapp.modules.du_mall_account.model.AccountWithBannerModel
import com.torveria.duapp.modules.du_mall_account.model.CashBillDetailModel
import com.torveria.duapp.modules.du_mall_account.model.CheckCertificateIdExistModel
import com.torveria.duapp.modules.du_mall_account.model.ConfirmAuthAccountModel
import com.torveria.duapp.modules.du_mall_account.model.ConsultWalletGuidelinesModel
import com.torveria.duapp.modules.du_mall_account.model.DepositInstructionModel
import com.torveria.duapp.modules.du_mall_account.model.ExtractErrorInfo
import com.torveria.duapp.modules.du_mall_account.model.LemonCoinRecordDetailModel
import com.torveria.duapp.modules.du_mall_account.model.MaAccountDetailModel
import com.torveria.duapp.modules.du_mall_account.model.MaAliPayAuthAccountParamModel
import com.torveria.duapp.modules.du_mall_account.model.MaAliPaySignParamModel
import com.torveria.duapp.modules.du_mall_account.model.MaAliSignPaySettingModel
import com.torveria.duapp.modules.du_mall_account.model.MaAllAccountDetailModel
import com.torveria.duapp.modules.du_mall_account.model.MaRiskResultModel
import com.torveria.duapp.modules.du_mall_account.model.MaRiskVerifyPolicyModel
import com.torveria.duapp.modules.du_mall_account.model.MaSmsVerifyResultModel
import com.torveria.duapp.modules.du_mall_account.model.MaUsersAccountDetailListModel
import com.torveria.duapp.modules.du_mall_account.model.MallCashExtractPopModel
import com.torveria.duapp.modules.du_mall_account.model.PayCreate
import com.torveria.duapp.modules.du_mall_account.model.SupportDefaultPayMethodModel
import com.torveria.duapp.modules.du_mall_account.model.TaxCalModel
import com.torveria.duapp.modules.du_mall_account.model.WalletBalanceModel
import com.torveria.duapp.modules.du_mall_account.model.WalletBalanceNewModel
import com.torveria.duapp.modules.du_mall_account.model.WeChatAccountDetailModel
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreSettingModel
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.model.StagesOpenResultModel
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.model.StagesSecretFreeModel
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.model.StagesSecretFreeSmsSendModel
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.model.StagesSecretFreeVerifyType
import com.torveria.duapp.modules.du_mall_account.upload.model.UsersAddressListModel
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletMainModel
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletProductFeedsResModel
import com.torveria.duapp.modules.du_mall_common.model.user.UserCertifyInfoModel
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit generates the implementation at runtime from these annotations, so a changed path,
 * field name or parameter type changes the request actually sent. Where both the BaseResponse and
 * its payload are declared nullable, callers have to check both levels.
 */
interface MallAccountApi {

    @POST("/api/v1/app/biz-aggregate/user-hyrule/authenticationApi/checkCertificateIdExists")
    fun checkCertificateIdExists(@Body body: JsonParamsBody): ApiCall<BaseResponse<CheckCertificateIdExistModel>>


    @FormUrlEncoded
    @POST("/api/v1/app/user/ice/manualcertify/doManualCertify")
    fun uploadIdCardInHandInfo(
        @Field("userAddressId") userAddressId: Long?,
        @Field("handheldFrontImg") handheldFrontImg: String?,
        @Field("handheldBackImg") handheldBackImg: String?,
        @Field("frontImg") frontImg: String?,
        @Field("backImg") backImg: String?,
        @Field("trueName") trueName: String?,
        @Field("idCard") idCard: String?
    ): ApiCall<BaseResponse<String?>?>

    @FormUrlEncoded
    @POST("/api/v1/app/user/ice/user/initSellerCertification")
    fun uploadIdCardInfo(
        @Field("typeId") typeId: Int,
        @Field("userAddressId") userAddressId: Long?,
        @FieldMap requestParams: Map<String, @JvmSuppressWildcards Any>,
        @Field("host") host: String?,
        @Field("scheme") scheme: String?,
        @Field("sign") sign: String?
    ): ApiCall<BaseResponse<String?>?>

    /**
     * Takes no arguments, so the request carries no parameters of its own; both the wrapper and
     * the certification payload may come back null.
     */
    @GET("/api/v1/app/user/ice/user/certifyInfo")
    fun getUserCertifyInfo(): ApiCall<BaseResponse<UserCertifyInfoModel?>?>

    @POST("/api/v1/app/finance-account/fund-trade-product/wallet/consultWalletGuidelines")
    fun consultWalletGuidelines(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<ConsultWalletGuidelinesModel?>?>

    /**
     * Posts to bindingWithdrawAccount and shares the account/users path with
     * confirmAliPayAuthAccount below. Both declare a nullable body parameter and a fully nullable
     * response.
     */
    @POST("/api/v1/app/account/users/bindingWithdrawAccount")
    fun getAliPayAuthAccountAfterRisk(
        @Body body: JsonParamsBody?
    ): ApiCall<BaseResponse<MaAliPayAuthAccountParamModel?>?>

    @POST("/api/v1/app/account/users/confirmAuthAccount")
    fun confirmAliPayAuthAccount(
        @Body body: JsonParamsBody?
    ): ApiCall<BaseResponse<ConfirmAuthAccountModel?>?>

    /**
     * Each argument is appended to the URL as a query parameter. A null lastTime or accountType is
     * omitted, while limit is always present because it is a non-null Int. For example, lastTime
     * null, limit 20 and accountType "x" produce ?limit=20&accountType=x.
     */
    @GET("/api/v1/app/account/users/ice/doAccountDetailList")
    fun cashWithdrawDetailList(
        @Query("lastTime") lastTime: String?,
        @Query("limit") limit: Int,
        @Query("accountType") accountType: String?
    ): ApiCall<BaseResponse<MaUsersAccountDetailListModel?>?>

    @GET("/api/v1/app/user/ice/user/listAddress")
    fun getAddressList(): ApiCall<BaseResponse<UsersAddressListModel?>?>

    /**
     * Matches riskVerify by path (withdraw/queryVerify and withdraw/doVerify).
     * getRiskVerifyPolicyV2 returns the same MaRiskVerifyPolicyModel from the bookkeeping verify
     * service, so callers read either result the same way.
     */
    @POST("/api/v1/app/finance-accprod/app/account/withdraw/queryVerify")
    fun getRiskVerifyPolicy(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<MaRiskVerifyPolicyModel?>?>

    @POST("/api/v1/app/bookkeeping/verify/app/query")
    fun getRiskVerifyPolicyV2(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<MaRiskVerifyPolicyModel?>?>


    /**
     * Only the payload is nullable here; the BaseResponse wrapper is declared non-null.
     */
    @POST("/api/v1/app/bookkeeping/balance/app/detail")
    fun getRecordDetails(@Body body: JsonParamsBody): ApiCall<BaseResponse<LemonCoinRecordDetailModel?>>

    @POST("/api/v1/app/finance-accprod/app/account/withdraw/doVerify")
    fun riskVerify(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<MaRiskResultModel?>?>

    /**
     * Returns the same MaRiskResultModel as riskVerify, from the bookkeeping/verify/app/doVerify
     * path that sits beside getRiskVerifyPolicyV2's query path.
     */
    @POST("/api/v1/app/bookkeeping/verify/app/doVerify")
    fun riskTransSmsVerify(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<MaRiskResultModel?>?>


    @POST("/api/v1/app/finance-promotion/fcm/task/advertisingTaskReceive")
    fun advertisingTaskReceive(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * Shares the paySetUp path prefix with dotClick. dotClick's result is typed Any?, so no model
     * is decoded from it.
     */
    @POST("/api/v1/app/account/paySetUp/detail")
    fun queryPaySetting(@Body body: JsonParamsBody?): ApiCall<BaseResponse<MaAccountDetailModel?>?>

    @POST("/api/v1/app/account/paySetUp/clicked")
    fun dotClick(@Body body: JsonParamsBody?): ApiCall<BaseResponse<Any?>?>

    /**
     * Declares both the wrapper and MallCashExtractPopModel non-null, unlike most withdraw-related
     * calls in this interface.
     */
    @POST("/api/v1/app/finance-account/fund-trade-product/wallet/withdraw/preVerify")
    fun cashExtractAutoPop(@Body body: JsonParamsBody): ApiCall<BaseResponse<MallCashExtractPopModel>>

    /**
     * Posts a JSON body to the same user sf path that sendCaptcha uses, and decodes
     * MaSmsVerifyResultModel rather than a plain String.
     */
    @POST("/api/v1/app/user-center/ice/user/sf/verifyCaptcha")
    fun verifyCaptcha(@Body body: JsonParamsBody): ApiCall<BaseResponse<MaSmsVerifyResultModel>>

    /**
     * Both fields are non-null, so typeId and sign are always in the form body.
     */
    @FormUrlEncoded
    @POST("/api/v1/app/user-center/ice/user/sf/sendCaptcha")
    fun sendCaptcha(
        @Field("typeId") typeId: Int,
        @Field("sign") sign: String
    ): ApiCall<BaseResponse<String>>

    /**
     * The single non-null field, named oldPassword, is always sent as the whole form body.
     */
    @FormUrlEncoded
    @POST("/api/v1/app/payment/users/doVerifyWithdrawPassword")
    fun verifyWithdrawPassword(
        @Field("oldPassword") oldPassword: String
    ): ApiCall<BaseResponse<String>>

    /**
     * Shares the account/paySetUp prefix with queryPaySetting and dotClick but decodes
     * WxScoreSettingModel.
     */
    @POST("/api/v1/app/account/paySetUp/wxSignDetail")
    fun fetchWxScoreSetting(@Body body: JsonParamsBody?): ApiCall<BaseResponse<WxScoreSettingModel?>?>

    /**
     * Decodes a non-null TaxCalModel from the wallet tax trialCal path.
     */
    @POST("/api/v1/app/finance-account/fund-trade-product/wallet/tax/trialCal")
    fun trialCal(@Body body: JsonParamsBody): ApiCall<BaseResponse<TaxCalModel>>

    @POST("/api/v1/app/finance-account/fund-trade-product/protocol/sign")
    fun uploadExtractProtocolSign(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any?>?>

    @POST("/api/v1/app/account/wallet/assert/redDot/click")
    fun walletAssertRedDotClick(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * Uses the card-center sign path, while getAliPassFreePayStatus below reads the status from
     * the payment service with its own model.
     */
    @POST("/api/v1/app/card-center/sign")
    fun getAliPassFreePaySignV2(@Body body: JsonParamsBody?): ApiCall<BaseResponse<MaAliPaySignParamModel?>?>

    @POST("/api/v1/app/payment/pay/signPayStatus")
    fun getAliPassFreePayStatus(@Body body: JsonParamsBody?): ApiCall<BaseResponse<MaAliSignPaySettingModel?>?>

    /**
     * extractRestrictDetail and extractErrorInfo both decode ExtractErrorInfo, from
     * consultWalletControlDetails and queryWithdrawControlDetail respectively.
     */
    @POST("/api/v1/app/finance-account/fund-trade-product/wallet/consultWalletControlDetails")
    fun extractRestrictDetail(@Body body: JsonParamsBody): ApiCall<BaseResponse<ExtractErrorInfo?>?>

    @POST("/api/v1/app/payment/users/querySupportDefaultPayMethod")
    fun querySupportDefaultPayMethod(@Body body: JsonParamsBody): ApiCall<BaseResponse<SupportDefaultPayMethodModel>>

    @POST("/api/v1/app/aggregate/biz/doAccountAndWalletBanner")
    fun accountWithBanner(@Body body: JsonParamsBody): ApiCall<BaseResponse<AccountWithBannerModel>>

    /**
     * queryAllAccountDetail and queryWithdrawHomeInfo both decode MaAllAccountDetailModel from
     * different paths; only this one declares the wrapper and payload nullable.
     */
    @POST("/api/v1/app/aggregate/biz/queryAccountDetails")
    fun queryAllAccountDetail(@Body body: JsonParamsBody): ApiCall<BaseResponse<MaAllAccountDetailModel?>?>

    @POST("/api/v1/app/finance-account/fund-trade-product/wallet/withdraw/homepage")
    fun queryWithdrawHomeInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<MaAllAccountDetailModel>>

    @POST("/api/v1/app/finance-account/fund-trade-product/wallet/queryWithdrawControlDetail")
    fun extractErrorInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<ExtractErrorInfo?>?>

    /**
     * The bill list and bill detail calls share the account/bill path and differ only in the last
     * segment and model.
     */
    @POST("/api/v1/app/finance-account-bill/app/account/bill/queryList")
    fun queryAccountBillList(@Body body: JsonParamsBody): ApiCall<BaseResponse<AccountBillModel?>?>

    @POST("/api/v1/app/finance-account-bill/app/account/bill/queryDetail")
    fun queryAccountBillDetail(@Body body: JsonParamsBody): ApiCall<BaseResponse<AccountBillDetailModel?>?>

    @POST("/api/v1/app/finance-account/fund-trade-product/wallet/queryWithdrawBizDetail")
    fun queryCashBillDetail(@Body body: JsonParamsBody): ApiCall<BaseResponse<CashBillDetailModel?>?>

    /**
     * Starts four secret-free pay calls under duPaySetUp and paySetUp; each one decodes a separate
     * stage_free_setting model.
     */
    @POST("/api/v1/app/account/duPaySetUp/getVerifyType")
    fun getStagesSecretFreeVerifyType(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<StagesSecretFreeVerifyType>>

    @POST("/api/v1/app/account/duPaySetUp/quickPayDetail")
    fun getStagesSecretFreeModel(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<StagesSecretFreeModel>>

    @POST("/api/v1/app/account/paySetUp/smsCode/send")
    fun sendCodeStagesSecretFree(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<StagesSecretFreeSmsSendModel>>

    @POST("/api/v1/app/account/duPaySetUp/duPayQuickPaySave")
    fun duPayQuickPaySave(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<StagesOpenResultModel>>

    /**
     * Posts to withdraw/create on the same finance-accprod withdraw path as getRiskVerifyPolicy
     * and riskVerify, and decodes a String payload.
     */
    @POST("/api/v1/app/finance-accprod/app/account/withdraw/create")
    fun cashRiskWithdraw(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>
    
    @POST("/api/v1/app/biz-aggregate/userHyrule-biz/userAuthenticationApi/twoElements")
    fun twoElementsAuthentication(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    @POST("/api/v1/app/user-center/ice/user/sf/identityCardVerify")
    fun identityCardVerify(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>


    @POST("/api/v1/app/finance-account/fund-trade-product/deposit/account/debtControlConsult")
    fun depositInstructionDetail(@Body body: JsonParamsBody): ApiCall<BaseResponse<DepositInstructionModel>>


    @POST("/api/v1/app/finance-accprod/app/account/flow/detail")
    fun wechatAccountDetail(@Body body: JsonParamsBody): ApiCall<BaseResponse<WeChatAccountDetailModel>>

    /**
     * The payload type nests WalletProductFeedsResModel inside WalletModule. Retrofit passes this
     * full parameterized type to the converter, so the type argument decides how the feed items
     * are decoded.
     */
    @POST("/api/v1/app/account/wallet/module/refresh")
    fun walletFeedLoadMore(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<WalletModule<WalletProductFeedsResModel>>>

    @POST("/api/v1/app/finance-ar-ap-core/app/receive/pay/payCreate")
    fun payCreate(@Body body: JsonParamsBody): ApiCall<BaseResponse<PayCreate>>

    /**
     * queryAllPersonalAccount and queryAllPersonalAccountNew call different services and decode
     * different models, WalletBalanceModel and WalletBalanceNewModel.
     */
    @POST("/api/v1/app/bookkeeping/app/balance/queryAllPersonalAccount")
    fun queryAllPersonalAccount(@Body body: JsonParamsBody): ApiCall<BaseResponse<WalletBalanceModel>>

    @POST("/api/v1/app/finance-fund-wallet/app/balance/queryAllPersonalAccountNew")
    fun queryAllPersonalAccountNew(@Body body: JsonParamsBody): ApiCall<BaseResponse<WalletBalanceNewModel>>

    /**
     * walletPageEntrance and walletPageGroup both decode WalletMainModel, from the page/entrance
     * and page/group paths.
     */
    @POST("/api/v1/app/account/wallet/page/entrance")
    fun walletPageEntrance(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<WalletMainModel>>

    @POST("/api/v1/app/account/wallet/page/group")
    fun walletPageGroup(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<WalletMainModel>>
}
