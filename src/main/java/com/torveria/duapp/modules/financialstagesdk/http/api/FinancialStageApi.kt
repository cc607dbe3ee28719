/*
 * Declares the HTTP service interface that the financial staging module uses to reach its backend.
 * It covers account opening, identity and liveness checks, bank card binding, bills, repayment,
 * installment reservations and channel or quota upgrade flows. Retrofit builds the implementation
 * from the annotations. Each method maps to one endpoint and returns an ApiCall wrapping a
 * BaseResponse of a model type. Most methods POST a JsonParamsBody, and a few send form fields or
 * query parameters. Three methods take their whole path at runtime. The interface holds no state,
 * and nothing in it enforces the order of related calls, such as sending an SMS code before
 * confirming it.
 */
package com.torveria.duapp.modules.financialstagesdk.http.api

import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel
import com.torveria.duapp.modules.financialstagesdk.model.AccountInfo
import com.torveria.duapp.modules.financialstagesdk.model.AddBankCardUserInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.AgreementInfo
import com.torveria.duapp.modules.financialstagesdk.model.AllBillResult
import com.torveria.duapp.modules.financialstagesdk.model.AmountDetailSummary
import com.torveria.duapp.modules.financialstagesdk.model.ApplyNodeDetailsModel
import com.torveria.duapp.modules.financialstagesdk.model.ApplyStatusInfo
import com.torveria.duapp.modules.financialstagesdk.model.AuthDescription
import com.torveria.duapp.modules.financialstagesdk.model.AuthStatus
import com.torveria.duapp.modules.financialstagesdk.model.AutoStageRecordListModel
import com.torveria.duapp.modules.financialstagesdk.model.BalanceChangeRecordSummary
import com.torveria.duapp.modules.financialstagesdk.model.BankCardInfo
import com.torveria.duapp.modules.financialstagesdk.model.BankCardListModel
import com.torveria.duapp.modules.financialstagesdk.model.BankCardOcrResultModel
import com.torveria.duapp.modules.financialstagesdk.model.BankCardVerifyModel
import com.torveria.duapp.modules.financialstagesdk.model.BannerModel
import com.torveria.duapp.modules.financialstagesdk.model.BillCenterResult
import com.torveria.duapp.modules.financialstagesdk.model.BillCenterResultV1
import com.torveria.duapp.modules.financialstagesdk.model.BillDetailResult
import com.torveria.duapp.modules.financialstagesdk.model.BindCardAuthTypeModel
import com.torveria.duapp.modules.financialstagesdk.model.BindCardModel
import com.torveria.duapp.modules.financialstagesdk.model.CashExtractModel
import com.torveria.duapp.modules.financialstagesdk.model.CertInfo
import com.torveria.duapp.modules.financialstagesdk.model.CertifyInitModel
import com.torveria.duapp.modules.financialstagesdk.model.CertifyResultModel
import com.torveria.duapp.modules.financialstagesdk.model.CheckCloseAccountModel
import com.torveria.duapp.modules.financialstagesdk.model.ConfirmBindCardResultModel
import com.torveria.duapp.modules.financialstagesdk.model.ConfirmPayModel
import com.torveria.duapp.modules.financialstagesdk.model.ConsultBindCardPathModel
import com.torveria.duapp.modules.financialstagesdk.model.DictionaryWithTips
import com.torveria.duapp.modules.financialstagesdk.model.FaceCountQueryModel
import com.torveria.duapp.modules.financialstagesdk.model.FaceCountQueryV3Model
import com.torveria.duapp.modules.financialstagesdk.model.FaceInitV2Model
import com.torveria.duapp.modules.financialstagesdk.model.FaceInitV3Model
import com.torveria.duapp.modules.financialstagesdk.model.FaceResultV3Model
import com.torveria.duapp.modules.financialstagesdk.model.FinanceAccountGraduateSaveResModel
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceStudentZoneQueryResModel
import com.torveria.duapp.modules.financialstagesdk.model.FinishHandInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.ForcePopContractResultModel
import com.torveria.duapp.modules.financialstagesdk.model.FsAutoStageCurRecordModel
import com.torveria.duapp.modules.financialstagesdk.model.FsCheckAgreementModel
import com.torveria.duapp.modules.financialstagesdk.model.FsInstallmentOpenDialogModel
import com.torveria.duapp.modules.financialstagesdk.model.FsSupplyOcrPopInfo
import com.torveria.duapp.modules.financialstagesdk.model.HawkDialogModel
import com.torveria.duapp.modules.financialstagesdk.model.HistoryBankCardInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.InstallmentResult
import com.torveria.duapp.modules.financialstagesdk.model.MarketingInfo
import com.torveria.duapp.modules.financialstagesdk.model.OcrFinishResponseModel
import com.torveria.duapp.modules.financialstagesdk.model.OcrInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.PreCancelModel
import com.torveria.duapp.modules.financialstagesdk.model.PreChangeMobileModel
import com.torveria.duapp.modules.financialstagesdk.model.PreOpenInfo
import com.torveria.duapp.modules.financialstagesdk.model.PreTrialResult
import com.torveria.duapp.modules.financialstagesdk.model.ProcessStatusModel
import com.torveria.duapp.modules.financialstagesdk.model.ProvinceInfo
import com.torveria.duapp.modules.financialstagesdk.model.QueryCouponModel
import com.torveria.duapp.modules.financialstagesdk.model.QuerySupplyInfoResultModel
import com.torveria.duapp.modules.financialstagesdk.model.QuotaDelayProcessStatusModel
import com.torveria.duapp.modules.financialstagesdk.model.ReAuthenticationInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.RefundDetailInfo
import com.torveria.duapp.modules.financialstagesdk.model.RefundInfoList
import com.torveria.duapp.modules.financialstagesdk.model.RepayAllYearBillResultModel
import com.torveria.duapp.modules.financialstagesdk.model.RepayApplyResult
import com.torveria.duapp.modules.financialstagesdk.model.RepayConfirmResult
import com.torveria.duapp.modules.financialstagesdk.model.RepayForwardCalculateInfo
import com.torveria.duapp.modules.financialstagesdk.model.RepayInfo
import com.torveria.duapp.modules.financialstagesdk.model.RepayInfoList
import com.torveria.duapp.modules.financialstagesdk.model.RepayResult
import com.torveria.duapp.modules.financialstagesdk.model.RepayTipsLinkModel
import com.torveria.duapp.modules.financialstagesdk.model.SaveAdditionalAndRiskInfoResultModel
import com.torveria.duapp.modules.financialstagesdk.model.SettingModel
import com.torveria.duapp.modules.financialstagesdk.model.ShowSetPwdModel
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoDetailModel
import com.torveria.duapp.modules.financialstagesdk.model.SupportedBankCardInfo
import com.torveria.duapp.modules.financialstagesdk.model.TransApplyResultInfo
import com.torveria.duapp.modules.financialstagesdk.model.TransProcessStatusModel
import com.torveria.duapp.modules.financialstagesdk.model.TransUpGradeInfo
import com.torveria.duapp.modules.financialstagesdk.model.allbillpage.AllBillPageViewData
import com.torveria.duapp.modules.financialstagesdk.model.paymentassistant.BioPaySaveResult
import com.torveria.duapp.modules.financialstagesdk.model.paymentassistant.BioPayVerifyTypeResult
import com.torveria.duapp.modules.financialstagesdk.model.paymentassistant.PaymentAssistantResult
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepayPreCheckModel
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepayPreConfirmModel
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentConfirmInstallmentResultModel
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.RepaymentAssistantResult
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinDetailLoadMoreModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinDetailResultModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinRepayCal
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.AutoBillInstallmentModel
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.AutoBillInstallmentResult
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.MessageModel

import java.util.ArrayList

import api.model.JsonParamsBody

import network.ApiCall

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FinancialStageApi {
    /**
     * 根据属性获取字典
     */
    @GET("/api/v1/app/bounty/apply/dictionary")
    fun getDictionary(@Query("dictionaryCode") dictionaryCode: String): ApiCall<BaseResponse<DictionaryWithTips>>

    /**
     * 查询地区字典
     */
    @GET("/api/v1/app/bounty/apply/area")
    fun getAreaDictionary(): ApiCall<BaseResponse<ArrayList<ProvinceInfo>>>

    /**
     * 获取账户信息
     */
    @GET("/api/v1/app/bounty/account/query")
    fun getApplyStatus(
        @Query("bizIdentity") bizIdentity: String,
        @Query("pageScene") pageScene: String?,
        @Query("fromPageScene") fromPageScene: String?,
        @Query("financeInfo") financeInfo: String?
    ): ApiCall<BaseResponse<ApplyStatusInfo>>

    /**
     * 获取活体认证初始化数据
     */
    @FormUrlEncoded
    @POST("/api/v1/app/user-center/certify/certifyInitialize")
    fun certifyInitialize(
        @Field("ocrId") ocrId: String,
        @Field("certifyChannel") channel: String,
        @Field("outerCertifyId") outerCertifyId: String,
        @Field("sceneType") sceneType: Int?,
        @Field("type") type: Int,
        @Field("certName") certName: String?,
        @Field("certNo") certNo: String?
    ): ApiCall<BaseResponse<CertifyInitModel>>

    /**
     * 获取活体认证初始化数据v2
     */
    @POST("/api/v1/app/user-center/certify/v2/faceInitialize")
    fun certifyInitializeV2(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<FaceInitV2Model>>

    /**
     * 获取活体认证初始化数据v3
     */
    @POST("/api/v1/app/user-hyrule/userAuthenticationApi/initializeLiving")
    fun certifyInitializeV3(@Body body: JsonParamsBody): ApiCall<BaseResponse<FaceInitV3Model>>

    /**
     * 获取活体认证初始化数据v3（未登录）
     */
    @POST("/api/v1/app/biz-aggregate/userFacade-biz/userAuthenticationApi/initializeLiving")
    fun certifyInitializeV3NotLogin(@Body body: JsonParamsBody): ApiCall<BaseResponse<FaceInitV3Model>>

    /**
     * 获取活体认证结果数据v2
     */
    @POST("/api/v1/app/user-center/certify/v2/faceResult")
    fun faceResultV2(@Body body: JsonParamsBody): ApiCall<BaseResponse<CertifyResultModel>>

    /**
     * 上报活体认证结果v3
     */
    @POST("/api/v1/app/user-hyrule/userAuthenticationApi/reportLiving")
    fun faceResultV3(@Body body: JsonParamsBody): ApiCall<BaseResponse<FaceResultV3Model>>

    /**
     * 上报活体认证结果v3（未登录）
     */
    @POST("/api/v1/app/biz-aggregate/userFacade-biz/userAuthenticationApi/reportLiving")
    fun faceResultV3NotLogin(@Body body: JsonParamsBody): ApiCall<BaseResponse<FaceResultV3Model>>

    /**
     * 查询活体认证次数
     */
    @POST("/api/v1/app/user-center/certify/certifyCount")
    fun faceCountQuery(@Body body: JsonParamsBody): ApiCall<BaseResponse<FaceCountQueryModel>>

    /**
     * 查询活体认证次数v2
     */
    @POST("/api/v1/app/user-center/certify/v2/certifyCount")
    fun faceCountQueryV2(@Body body: JsonParamsBody): ApiCall<BaseResponse<FaceCountQueryModel>>

    /**
     * 查询活体认证剩余次数v3
     */
    @POST("/api/v1/app/user-hyrule/userAuthenticationApi/getLivingRemaining")
    fun faceCountQueryV3(@Body body: JsonParamsBody): ApiCall<BaseResponse<FaceCountQueryV3Model>>

    /**
     * 查询活体认证剩余次数v3（未登录）
     */
    @POST("/api/v1/app/biz-aggregate/userFacade-biz/userAuthenticationApi/getLivingRemaining")
    fun faceCountQueryV3NotLogin(@Body body: JsonParamsBody): ApiCall<BaseResponse<FaceCountQueryV3Model>>

    /**
     * 活体认证(OCR)
     */
    @FormUrlEncoded
    @POST("/api/v1/app/user-center/certify/idcardOcr")
    fun idCardOcr(
        @Field("ocrChannel") channel: String,
        @Field("sceneType") sceneType: Int,
        @Field("outerOcrId") outerOcrId: String,
        @Field("type") type: Int,
        @Field("frontImage") frontImage: String,
        @Field("backImage") backImage: String,
        @Field("imageType") imageType: String
    ): ApiCall<BaseResponse<CertInfo?>>

    /**
     * 活体认证(OCR) v2
     */
    @POST("/api/v1/app/user-center/certify/v2/idcardOcr")
    fun idCardOcrV2(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<CertInfo?>>

    /**
     * 开户初始化
     */
    @POST("/api/v1/app/bounty/v2/apply/preSubmit")
    fun applyPreSubmit(@Body body: JsonParamsBody): ApiCall<BaseResponse<ForcePopContractResultModel?>>

    /**
     * 开户
     */
    @FormUrlEncoded
    @POST("/api/v1/app/bounty/apply/open")
    fun open(@Field("channelCode") channelCode: String): ApiCall<BaseResponse<AuthStatus>>

    /**
     * 开户
     */
    @POST("/api/v1/app/bounty/v2/apply/queryAgreementUrl")
    fun queryAgreementUrl(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    @FormUrlEncoded
    @POST("/api/v1/app/bounty/apply/failure")
    fun applyFailure(@Field("applyFailure") applyFailure: String): ApiCall<BaseResponse<String>>

    /**
     * 获取芝麻认证地址
     */
    @GET("/api/v1/app/bounty/apply/isOpen")
    fun getAuthStatus(): ApiCall<BaseResponse<AuthStatus>>

    /**
     * 查询开户授权介绍信息
     */
    @POST("/api/v1/app/bounty/v2/apply/queryDescription")
    fun queryDescription(@Body body: JsonParamsBody): ApiCall<BaseResponse<AuthDescription>>

    /**
     * 开户确认授权
     */
    @POST("/api/v1/app/bounty/v2/apply/confirmAuth")
    fun authConfirm(@Body body: JsonParamsBody): ApiCall<BaseResponse<String?>>

    /**
     * 品牌专享额度提升 开户确认授权
     */
    @POST("/api/v1/app/bounty/v2/apply/confirmBrandUpgradeAuth")
    fun confirmBrandUpgradeAuth(@Body body: JsonParamsBody): ApiCall<BaseResponse<String?>>

    /**
     * 芝麻认证
     */
    @FormUrlEncoded
    @POST("/api/v1/app/user-center/certify/certifyResult")
    fun certifyResult(
        @Field("sceneType") sceneType: Int?,
        @Field("source") source: String,
        @Field("certifyToken") certifyToken: String,
        @Field("base64MegliveData") base64MegliveData: String
    ): ApiCall<BaseResponse<CertifyResultModel>>


    /**
     * idocr上传
     */
    @POST("/api/v1/app/bounty/account/face")
    fun uploadFQLFace(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 老用户验证
     */
    @POST("/api/v1/app/bounty/apply/sms/verify")
    fun fqlOldUserVerify(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 老用户重发验证码
     */
    @POST("/api/v1/app/bounty/apply/sms/resend")
    fun fqlOldUserReSendSmsCode(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 绑卡信息赋值初始化
     */
    @POST("/api/v1/app/bounty/v2/bankcard/queryRealNameInfo")
    fun queryRealNameInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<AddBankCardUserInfoModel>>

    /**
     * Belongs to the same "/v2/supply/" group as supplyActiveSaveInfo and querySupplyStatus
     * further down. Only this method returns a full SupplyInfoDetailModel, and its type argument
     * is non-null. Which fields the server treats as required is decided by the server, keyed by
     * whatever the caller puts in the JsonParamsBody, so the client cannot infer the required set
     * from this declaration.
     */
    @POST("/api/v1/app/bounty/v2/supply/supplyPageMustField")
    fun supplyPageMustField(@Body body: JsonParamsBody): ApiCall<BaseResponse<SupplyInfoDetailModel>>

    /**
     * 保存绑定的卡
     */
    @POST("/api/v1/app/bounty/v2/bankcard/bind")
    @JvmSuppressWildcards
    fun bindCard(@Body body: JsonParamsBody): ApiCall<BaseResponse<BindCardModel>>

    /**
     * 保存绑定的卡 - 银行卡ocr
     */
    @POST("/api/v1/app/biz-aggregate/userAuthenticationApi/ocrBank")
    fun bankCardOcr(@Body body: JsonParamsBody): ApiCall<BaseResponse<BankCardOcrResultModel?>>

    /**
     * 获取支持的银行卡
     */
    @POST("/api/v1/app/bounty/v2/bankcard/support")
    fun getSupportBankList(@Body body: JsonParamsBody): ApiCall<BaseResponse<List<SupportedBankCardInfo>>>

    /**
     * 获取已绑定银行卡列表
     */
    @POST("/api/v1/app/bounty/v2/bankcard/bankcard")
    fun getBankCard(@Body body: JsonParamsBody): ApiCall<BaseResponse<BankCardListModel>>

    /**
     * 校验短信验证码
     */
    @FormUrlEncoded
    @POST("/api/v1/app/bounty/bc/checkSmsCode")
    fun checkSmsCode(
        @Field("bindCardId") bindCardId: Long,
        @Field("smsCode") smsCode: String,
        @Field("authId") authId: String
    ): ApiCall<BaseResponse<String?>>

    /**
     * 确认绑卡
     */
    @POST("/api/v1/app/bounty/v2/bankcard/confirmBind")
    fun confirmBind(@Body body: JsonParamsBody): ApiCall<BaseResponse<ConfirmBindCardResultModel>>

    /**
     * 重新发送短信验证码
     */
    @POST("/api/v1/app/bounty/v2/bankcard/resendSms")

    fun resendSms(@Body body: JsonParamsBody): ApiCall<BaseResponse<BindCardModel>>

    /**
     * 修改银行卡预留手机号
     */
    @POST("/api/v1/app/bounty/v2/bankcard/editMobile")
    fun updateCardMobile(@Body body: JsonParamsBody): ApiCall<BaseResponse<BindCardModel>>

    /**
     * 确认修改银行卡预留手机号
     */
    @POST("/api/v1/app/bounty/v2/bankcard/confirmEditMobile")
    fun confirmEditMobile(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 解绑银行卡
     */
    @POST("/api/v1/app/bounty/v2/bankcard/unbind")
    fun unbindBankCard(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 查询用户证件信息
     */
    @POST("/api/v1/app/bounty/v2/bankcard/queryUserSensitiveInfo")
    fun getCertifyInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<CertInfo>>

    /**
     * 信息认证
     */
    @POST("/api/v1/app/bounty/v2/apply/ocrFinish")
    fun ocrFinish(@Body body: JsonParamsBody): ApiCall<BaseResponse<OcrFinishResponseModel>>

    /**
     * 信息认证
     */
    @POST("/api/v1/app/bounty/v2/apply/ocrResetZeroItem")
    fun ocrResetZeroItem(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 进入认证页面
     */
    @POST("/api/v1/app/bounty/v2/apply/certification")
    fun livingFinish(@Body body: JsonParamsBody): ApiCall<BaseResponse<ProcessStatusModel>>

    /**
     * 保存用户已认证信息(即 OCR 结果)
     */
    @POST("/api/v1/app/bounty/apply/ocrBegin")
    fun ocrBegin(@Body body: JsonParamsBody): ApiCall<BaseResponse<String?>>

    /**
     * 查询用户已认证信息(即 OCR 结果)
     */
    @POST("/api/v1/app/bounty/v2/apply/ocrShow")
    fun queryOcrInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<OcrInfoModel?>>

    /**
     * Returns ProcessStatusModel, the same type as livingFinish. Code that advances the apply flow
     * after either call can therefore read the next step from one model shape. finishHandInfo
     * below uses a different endpoint and returns a nullable FinishHandInfoModel instead. The two
     * hand-certification calls are separate requests, and nothing in this interface orders them.
     */
    @POST("/api/v1/app/bounty/v2/apply/finishHandCertification")
    fun finishHandCertification(@Body body: JsonParamsBody): ApiCall<BaseResponse<ProcessStatusModel>>

    /**
     * 保存补充信息
     */
    @POST("/api/v1/app/bounty/v2/supply/activeSaveInfo")
    fun supplyActiveSaveInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<String?>>

    /**
     * 完成手持认证
     */
    @POST("/api/v1/app/bounty/v2/apply/finishHandInfo")
    fun finishHandInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<FinishHandInfoModel?>>

    /**
     * 获取授权书列表
     */
    @POST("/api/v1/app/bounty/v2/apply/queryAgreements")
    fun getAgreements(@Body body: JsonParamsBody): ApiCall<BaseResponse<List<AgreementInfo?>>>

    /**
     * 签署授权书
     */

    @POST("/api/v1/app/bounty/v2/apply/signAgreement")
    fun signAgreement(@Body body: JsonParamsBody): ApiCall<BaseResponse<String?>>

    /**
     * 外部senceId获取amount
     */

    @POST("/api/v1/app/bounty/v2/apply/queryUserCreditScene")
    fun preOpen(@Body body: JsonParamsBody): ApiCall<BaseResponse<PreOpenInfo?>>

    /**
     * Shares the "/biz-aggregate/userOpenApi/" prefix with queryProtocolByType and addProtocolLog,
     * and returns the same List<FsCheckAgreementModel> as queryProtocolByType. The two query
     * methods differ only in the last path segment, so whether the server looks protocols up by
     * scene or by type is fixed by the method chosen, while the scene or type value itself travels
     * in the body. The list type argument is non-null, but that does not rule out an empty list.
     */
    @POST("/api/v1/app/biz-aggregate/userOpenApi/queryProtocolByScene")
    fun queryProtocolByScene(@Body body: JsonParamsBody): ApiCall<BaseResponse<List<FsCheckAgreementModel>>>

    /**
     * Returns the same List<FsCheckAgreementModel> as queryProtocolByScene, so both can feed the
     * same agreement display code. Only the endpoint segment changes the lookup key the server
     * applies. Swapping one method for the other without changing the body contents would send the
     * same parameters under a different lookup rule.
     */
    @POST("/api/v1/app/biz-aggregate/userOpenApi/queryProtocolByType")
    fun queryProtocolByType(@Body body: JsonParamsBody): ApiCall<BaseResponse<List<FsCheckAgreementModel>>>

    /**
     * Lives under "/bounty/account/" next to preCancel and confirmCancellation. Those two are
     * documented as the first and second steps of cancellation, while this endpoint's model is
     * nullable. Callers must treat an absent CheckCloseAccountModel as a valid response rather
     * than assume the check always returns data.
     */
    @POST("/api/v1/app/bounty/account/checkCancellation")
    fun checkCloseAccount(@Body body: JsonParamsBody): ApiCall<BaseResponse<CheckCloseAccountModel?>>

    /**
     * A GET with no parameters, so the server identifies the user by whatever session the HTTP
     * client attaches rather than by anything sent here. It returns the same nullable
     * AllBillResult type as getYearBillInfo, even though that call is a POST to a different
     * service prefix. Code that renders the result can therefore be shared between them, as long
     * as it handles null.
     */
    @GET("/api/v1/app/bounty/bill/sdp")
    fun getAllBillInfo(): ApiCall<BaseResponse<AllBillResult?>>

    /**
     * Fetches one month's bill through "/finance-loan-center/bill/month". Which month is requested
     * travels entirely in the JsonParamsBody, since no query or path parameter is declared. The
     * result is nullable, so a null BillDetailResult has to be handled as "no data" by the caller.
     */
    @POST("/api/v1/app/finance-loan-center/bill/month")
    fun getBillDetailData(@Body body: JsonParamsBody): ApiCall<BaseResponse<BillDetailResult?>>

    /**
     * Posts to the year bill endpoint but parses the reply into AllBillResult, the same nullable
     * model as the parameterless GET getAllBillInfo above. A change to AllBillResult therefore
     * affects the parsing of both responses at once. The year selection is carried only in the
     * body.
     */
    @POST("/api/v1/app/finance-loan-center/bill/year")
    fun getYearBillInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<AllBillResult?>>

    /**
     * 查询优惠券
     */

    @POST("/api/v1/app/bounty/v2/apply/queryCoupons")
    fun queryCoupons(@Body body: JsonParamsBody): ApiCall<BaseResponse<QueryCouponModel>>

    /**
     * 保存个人信息
     */
    @POST("/api/v1/app/bounty/v2/apply/savePersonalInfo")
    fun savePersonalInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 保存补充信息&风控信息
     */
    @POST("/api/v1/app/bounty/v2/apply/saveInfo")
    fun saveAdditionalAndRiskInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<SaveAdditionalAndRiskInfoResultModel?>>

    /**
     * 保存初审补充资料
     */
    @POST("/api/v1/app/bounty/v2/apply/supplyOcr")
    fun supplyOcr(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 获取授信结果弹窗信息
     */
    @POST("/api/v1/app/bounty/v2/apply/queryMarketingCopy")
    fun queryMarketingCopy(@Body body: JsonParamsBody): ApiCall<BaseResponse<MarketingInfo>>

    /**
     * 低龄二次授权
     */
    @POST("/api/v1/app/bounty/v2/apply/confirmLowAgeAuth")
    fun confirmLowAgeAuth(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 超龄二次授权
     */
    @POST("/api/v1/app/bounty/v2/apply/confirmServiceAuth")
    fun confirmServiceAuth(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 修改存管手机号
     */
    @POST("/api/v1/app/bounty/account/preChangeMobile")
    fun preChangeMobile(@Body body: JsonParamsBody): ApiCall<BaseResponse<PreChangeMobileModel>>

    /**
     * 修改存管手机号
     */
    @POST("/api/v1/app/bounty/account/changeMobileSendSms")
    fun changeMobileSendSms(@Body body: JsonParamsBody): ApiCall<BaseResponse<PreChangeMobileModel>>

    /**
     * 修改存管手机号
     */
    @POST("/api/v1/app/bounty/account/confirmChangeMobile")
    fun confirmChangeMobile(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 修改出生年月日（身份证更新）
     */
    @POST("/api/v1/app/bounty/account/ocrRefresh")
    fun idCardUpdate(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any>>

    /**
     * 修改姓名
     */
    @POST("/api/v1/app/bounty/account/updateRealName")
    fun updateRealName(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 给没有绑卡的用户兜底
     */
    @POST("/api/v1/app/bounty/v2/supply/querySupplyStatus")
    fun querySupplyStatus(@Body body: JsonParamsBody): ApiCall<BaseResponse<QuerySupplyInfoResultModel?>>

    /**
     * 注销流程第一步
     */
    @POST("/api/v1/app/bounty/account/preCancel")
    fun preCancel(@Body body: JsonParamsBody): ApiCall<BaseResponse<PreCancelModel>>

    /**
     * 注销流程第二步
     */
    @POST("/api/v1/app/bounty/account/confirmCancellation")
    fun confirmCancellation(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 银行卡复审查询当前是否有复审单id可用，若有则不用调用风控，若没有产生新的单
     */
    @POST("/api/v1/app/bounty/v2/bankcard/reAuthentication/info")
    fun reAuthenticationInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<ReAuthenticationInfoModel>>

    /**
     * 银行卡复审
     */
    @POST("/api/v1/app/bounty/v2/bankcard/reAuthentication")
    fun bankCardVerify(@Body body: JsonParamsBody): ApiCall<BaseResponse<BankCardVerifyModel>>

    /**
     * 确认是否更改手机号
     */
    @POST("/api/v1/app/bounty/v2/bankcard/reAuthentication/check")
    fun bankCardVerifyConfirm(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * A parameterless GET whose payload is a bare String token. Because no user input is sent, the
     * server must resolve the user from the request's session. Unlike most methods here, the
     * String type argument is non-null, so the declaration does not mark an absent token as
     * expected.
     */
    @GET("/api/v1/app/user/ice/user/generateJDVerifyToken")
    fun getJDVerifyToken(): ApiCall<BaseResponse<String>>

    @GET("/api/v1/app/bounty/account/query")
    fun accountQuery(): ApiCall<BaseResponse<AccountInfo>>

    /**
     * Returns CertInfo, the same model used by getCertifyInfo and both idCardOcr variants. Here,
     * as in the OCR calls, it is nullable, while getCertifyInfo declares it non-null. Code that
     * accepts results from several of these calls should handle the nullable form.
     */
    @GET("/api/v1/app/user/ice/user/getUsersCertInfo")
    fun getUsersCertInfo(): ApiCall<BaseResponse<CertInfo?>>

    /**
     * 金折 -- 查询配置
     */
    @POST("/api/v1/app/bounty/settings/list")
    fun getSetting(@Body body: JsonParamsBody): ApiCall<BaseResponse<SettingModel>>

    /**
     * The Kotlin name ends in V1, but the path segment is "summaryV5", and the reply is parsed
     * into BillCenterResultV1. The sibling getBillCenterData calls "summary" and parses into
     * BillCenterResult. The two are separate models, so switching a screen between them means
     * changing which model the screen reads, not just the method it calls. Both results are
     * nullable.
     */
    @POST("/api/v1/app/finance-loan-center/bill/summaryV5")
    fun getBillCenterDataV1(@Body body: JsonParamsBody): ApiCall<BaseResponse<BillCenterResultV1?>>

    /**
     * The plain "summary" endpoint, paired with the nullable BillCenterResult model.
     * getBillCenterDataV1 above uses a different path and a different model for the same bill
     * center data. Each method only works with its own response type.
     */
    @POST("/api/v1/app/finance-loan-center/bill/summary")
    fun getBillCenterData(@Body body: JsonParamsBody): ApiCall<BaseResponse<BillCenterResult?>>

    /**
     * 金折 查询余额变动记录
     */
    @POST("/api/v1/app/finance-loan-center/balance/balanceChangeList")
    fun balanceChangeList(@Body body: JsonParamsBody): ApiCall<BaseResponse<BalanceChangeRecordSummary?>>

    /**
     * 金折 查询额度明细
     */
    @POST("/api/v1/app/finance-loan-center/balance/balanceDetail")
    fun getBalanceDetail(@Body body: JsonParamsBody): ApiCall<BaseResponse<AmountDetailSummary?>>

    /**
     * Sits under "/bounty/v2/apply/" and returns a nullable String, the same shape as authConfirm
     * and signAgreement. A success carrying no payload therefore shows up as a null data field,
     * not as an error. All inputs travel in the body.
     */
    @POST("/api/v1/app/bounty/v2/apply/threeElementAuthChangeMobile")
    fun threeElementAuthChangeMobile(@Body body: JsonParamsBody): ApiCall<BaseResponse<String?>>

    /**
     * 金融工厂通用 -- 查询配置
     */
    @POST("/api/v1/app/bounty/settings/popConsult")
    fun supplyOcrPopConsult(@Body body: JsonParamsBody): ApiCall<BaseResponse<FsSupplyOcrPopInfo?>>

    /**
     * 福利彩蛋 -- 免息券和领取
     */
    @POST("/{path}")
    fun activityAction(@Path(value = "path", encoded = true) path: String, @Body body: JsonParamsBody): ApiCall<BaseResponse<FinancePopWindowModel?>>

    /**
     * 福利彩蛋 -- 留资弹窗
     */
    @POST("{path}")
    fun loanKeepDialog(@Path(value = "path", encoded = true) path: String, @Body body: JsonParamsBody): ApiCall<BaseResponse<FinancePopWindowModel?>>

    /**
     * 福利彩蛋 -- 账户管理 红点回调
     */
    @POST("{url}")
    fun redPointCallback(@Path(value = "url", encoded = true) url: String, @Body body: JsonParamsBody): ApiCall<BaseResponse<String?>>

    /**
     * 福利莆酮 -- 业务埋点信息收集
     */
    @POST("/api/v1/app/finance-growth/fgo/activity/exposure")
    fun popupExposure(@Body body: JsonParamsBody):  ApiCall<BaseResponse<Any?>>

    /**
     * 福利彩蛋 -- 验证码下发
     */
    @FormUrlEncoded
    @POST("/api/v1/app/bounty/repay/resms")
    fun repayReVerCode(@Field("repayNo") repayNo: String, @Field("cardId") cardId: Int, @Field("subTradeType") subTradeType: String): ApiCall<BaseResponse<RepayResult?>>

    /**
     * 福利彩蛋 -- 验证码校验
     */
    @FormUrlEncoded
    @POST("/api/v1/app/bounty/repay/sms")
    fun repayVerCode(@Field("amount") amount: Int, @Field("cardId") cardId: Int, @Field("year") year: String, @Field("month") month: String): ApiCall<BaseResponse<RepayResult?>>

    /**
     * 福利彩蛋 -- 并发查询结果
     */
    @FormUrlEncoded
    @POST("/api/v1/app/bounty/repay/pay")
    fun repay(@Field("cardId") cardId: Int, @Field("repayNo") repayNo: String, @Field("verifyCode") verifyCode: String,
              @Field("ip") ip: String, @Field("macAddress") macAddress: String, @Field("imei") imei: String, @Field("terminalType") terminalType: String, @Field("subTradeType") subTradeType: String): ApiCall<BaseResponse<RepayResult?>>

    /**
     * 还款重构 -- 金折轮询
     */
    @POST("/api/v1/app/finance-loan-center/repay/query/result")
    fun pollRepay(@Body body: JsonParamsBody): ApiCall<BaseResponse<RepayResult?>>

    /**
     * 还款重构 -- 全年账单
     */
    @POST("/api/v1/app/finance-loan-center/bill/waitRepayList")
    fun getRepayAllYearBillInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<RepayAllYearBillResultModel?>>

    /**
     * 还款重构 -- 获取本期账单详情
     */
    @POST("/api/v1/app/finance-loan-center/loan/instalmentDetail")
    fun getInstallmentDetailData(@Body body: JsonParamsBody): ApiCall<BaseResponse<InstallmentResult?>>

    /**
     * 月结单拆分 -- 获取本期账单详情
     */
    @POST("/api/v1/app/finance-loan-center/loan/minimumInstalmentDetail")
    fun fetchRepayMinDetail(@Body body: JsonParamsBody): ApiCall<BaseResponse<RepayMinDetailResultModel?>>

    /**
     * 月结单拆分 -- 获取更多手续费账单详情
     */
    @POST("/api/v1/app/finance-loan-center/loan/minimumFeePageDetail")
    fun fetchRepayMinDetailLoadMore(@Body body: JsonParamsBody): ApiCall<BaseResponse<RepayMinDetailLoadMoreModel?>>

    /**
     * 月结单拆分 -- 获取最小还款额计算金额以及还款日
     */
    @POST("/api/v1/app/finance-loan-center/repay/pre/minimumCal")
    fun minimumCal(@Body body: JsonParamsBody): ApiCall<BaseResponse<RepayMinRepayCal>>

    /**
     * 还款重构 -- 提前结清、最低还款、自定义还款前置试算
     */
    @POST("/api/v1/app/finance-loan-center/repay/pre/trial")
    fun repayPreTrial(@Body body: JsonParamsBody): ApiCall<BaseResponse<PreTrialResult?>>

    /**
     * 还款重构 -- 提前结清、最低还款、自定义还款、短期息版本还款
     */
    @POST("/api/v1/app/finance-loan-center/repay/trial")
    fun repayTrial(@Body body: JsonParamsBody): ApiCall<BaseResponse<RepayApplyResult?>>

    /**
     * 还款重构 -- 还款试算下发短信验证码
     */
    @POST("/api/v1/app/finance-loan-center/repay/sms")
    fun repaySms(@Body body: JsonParamsBody): ApiCall<BaseResponse<RepayApplyResult?>>

    /**
     * 还款重构 -- 获取还款列表
     */
    @POST("/api/v1/app/finance-loan-center/repay/query/list")
    fun getRepayList(@Body body: JsonParamsBody): ApiCall<BaseResponse<RepayInfoList?>>

    /**
     * 还款重构 -- 还款确认， 金折，大额分期
     */
    @POST("/api/v1/app/finance-loan-center/repay/confirm")
    fun repayConfirm(@Body body: JsonParamsBody): ApiCall<BaseResponse<RepayConfirmResult?>>

    /**
     * 还款结果页运营信息
     */
    @POST("/api/v1/app/finance-loan-center/growth/consult/operationInfo")
    fun repayResultLoanInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<Map<Any, Any>>>

    /**
     * 还款重构 -- 获取还款银行卡列表
     */
    @POST("/api/v1/app/finance-loan-center/bank/query/list")
    fun getRepayBankCard(@Body body: JsonParamsBody): ApiCall<BaseResponse<List<BankCardInfo>>>

    /**
     * 还款重构 -- 获取退款列表
     */
    @POST("/api/v1/app/finance-loan-center/refund/query/list")
    fun getRefundList(@Body body: JsonParamsBody): ApiCall<BaseResponse<RefundInfoList?>>

    /**
     * 还款重构 -- 查询退款记录详情
     */
    @POST("/api/v1/app/finance-loan-center/refund/query/detail")
    fun getRefundDetail(@Body body: JsonParamsBody): ApiCall<BaseResponse<RefundDetailInfo?>>

    /**
     * 查询还款详情
     */
    @GET("/api/v1/app/bounty/bill/repaylogdetail")
    fun getRepayDetail(@Query("repaymentNo") repaymentNo: String): ApiCall<BaseResponse<RepayInfo?>>

    /**
     * Shares the "/biz-aggregate/userOpenApi/" prefix with the two protocol query methods. It
     * returns only a nullable String, so a caller recording a protocol action gets back at most a
     * string payload rather than any model data.
     */
    @POST("/api/v1/app/biz-aggregate/userOpenApi/addProtocolLog")
    fun addProtocolLog(@Body body: JsonParamsBody): ApiCall<BaseResponse<String?>>

    /**
     * Declares List<AgreementInfo>?, where the whole list may be null but its elements are
     * non-null. getAgreements declares the reverse, List<AgreementInfo?>, where the list is
     * non-null but each element may be null. Code that merges results from both calls must
     * null-check at the level each declaration allows.
     */
    @POST("/api/v1/app/finance-loan-center/contract/info")
    fun getContractInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<List<AgreementInfo>?>>

    /**
     * 灵芝专享
     */
    @POST("/api/v1/app/finance-cash-loan/v5/bankcard/preConsultBindCardPath")
    fun preConsultBindCardPathH5(@Body body: JsonParamsBody): ApiCall<BaseResponse<ConsultBindCardPathModel?>>

    /**
     * 开户
     */
    @POST("api/v1/app/bounty/v2/apply/queryApplyNodeDetails")
    fun queryApplyNodeDetails(@Body body: JsonParamsBody): ApiCall<BaseResponse<ApplyNodeDetailsModel?>>

    /**
     * H5 - 换卡
     */
    @POST("/api/v1/app/bounty/v2/bankcard/preConsultBindCardPath")
    fun preConsultBindCardPath(@Body body: JsonParamsBody): ApiCall<BaseResponse<ConsultBindCardPathModel?>>

    /**
     * H5 - 换卡
     */
    @POST("/api/v1/app/bounty/v2/bankcard/preConsultBindCardPathCheckOrder")
    fun preConsultBindCardPathCheckOrder(@Body body: JsonParamsBody): ApiCall<BaseResponse<ConsultBindCardPathModel?>>

    /**
     * The method name and path differ: it posts to "fetchCardBinInfo" under "/v2/bankcard/" and
     * returns a non-null BindCardAuthTypeModel. Whatever card data the server needs to answer is
     * carried in the JsonParamsBody, since the signature declares no other parameter.
     */
    @POST("/api/v1/app/bounty/v2/bankcard/fetchCardBinInfo")
    fun getAuthType(@Body body: JsonParamsBody): ApiCall<BaseResponse<BindCardAuthTypeModel>>

    /**
     * 支用提额采集- 金融工厂接口
     */
    @POST("/api/v1/app/finance-credit-portal/account/graduate/query")
    fun accountGraduateQuery(@Body body: JsonParamsBody): ApiCall<BaseResponse<FinanceStudentZoneQueryResModel?>>

    /**
     * 支用提额采集保存 - 金融工厂接口
     */
    @POST("/api/v1/app/finance-credit-portal/account/graduate/save")
    fun accountGraduateSave(@Body body: JsonParamsBody): ApiCall<BaseResponse<FinanceAccountGraduateSaveResModel?>>

    /**
     * 前置校验开启免息券
     */
    @POST("/api/v1/app/finance-loan-center/repay/pre/check")
    fun repayPreCheck(@Body body: JsonParamsBody): ApiCall<BaseResponse<RepayPreCheckModel>>

    /**
     * repay - 发起还款
     */
    @POST("/api/v1/app/finance-loan-center/repay/pre/order")
    fun repayForward(@Body body: JsonParamsBody): ApiCall<BaseResponse<RepayApplyResult?>>

    /**
     * repay - 前向试算 - 提前结清 还款试算
     */
    @POST("/api/v1/app/finance-loan-center/repay/pre/cal")
    fun repayForwardCalculate(@Body body: JsonParamsBody): ApiCall<BaseResponse<RepayForwardCalculateInfo>>

    /**
     * repay - 前置确认
     */
    @POST("/api/v1/app/finance-loan-center/repay/preConfirm")
    fun repayPreConfirm(@Body body: JsonParamsBody): ApiCall<BaseResponse<RepayPreConfirmModel>>

    /**
     * 额度问题
     */
    @POST("/api/v1/app/finance-cash-loan/v5/balance/creditEnhanceConfirm ")
    fun creditEnhanceConfirm(@Body body: JsonParamsBody): ApiCall<BaseResponse<HawkDialogModel?>>

    /**
     * 付款助手
     */
    @POST("/api/v1/app/finance-loan-center/bill/paySetUp/detail")
    fun getPaymentAssistantData(@Body body: JsonParamsBody): ApiCall<BaseResponse<PaymentAssistantResult?>>

    /**
     * 付款助手 -- 查询生物支付验证方式
     */
    @POST("/api/v1/app/account/duPaySetUp/getVerifyType")
    fun getBioPayVerifyType(@Body body: JsonParamsBody): ApiCall<BaseResponse<BioPayVerifyTypeResult>>

    /**
     * 付款助手 -- 保存生物支付设置
     */
    @POST("/api/v1/app/account/duPaySetUp/duBioPaySave")
    fun saveBioPaySetting(@Body body: JsonParamsBody): ApiCall<BaseResponse<BioPaySaveResult>>

    /**
     * 付款助手 -- 发送验证码
     */
    @POST("/api/v1/app/account/paySetUp/smsCode/send")
    fun sendBioPaySmsCode(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any>>

    /**
     * 更改自动还款状态
     */
    @POST("/api/v1/app/bounty/account/changeAccountDisableStatus")
    fun changeAccountDisableStatus(@Body body: JsonParamsBody): ApiCall<BaseResponse<Boolean?>>

    /**
     * 还款引导页
     */
    @POST("/api/v1/app/bounty/repay/queryRepayTipsLinkByChannel")
    fun queryRepayTipsLinkByChannel(@Body body: JsonParamsBody): ApiCall<BaseResponse<RepayTipsLinkModel?>>

    /**
     * 还款助手
     */
    @POST("/api/v1/app/finance-loan-center/bill/repaymentAssistantPageView")
    fun getRepaymentAssistantData(@Body body: JsonParamsBody): ApiCall<BaseResponse<RepaymentAssistantResult?>>

    /**
     * 月维度账单
     */
    @POST("/api/v1/app/finance-loan-center/bill/allBillPageView")
    fun allBillPageView(@Body body: JsonParamsBody): ApiCall<BaseResponse<AllBillPageViewData?>>

    /**
     * 现金额度检测 - 支用一页面
     */
    @POST("/api/v1/app/finance-cash-loan/v6/index/entrance")
    fun getCashExtract(@Body body: JsonParamsBody): ApiCall<BaseResponse<CashExtractModel?>>

    /**
     * The only method whose response model, DslModel, is imported from the du_finance_dsl_base
     * library rather than this module's model packages. Changes to that library's model therefore
     * alter how this reply is parsed. The result is nullable, so an empty page resource arrives as
     * null data.
     */
    @POST("/api/v1/app/bounty/page/pageResourceLoad")
    fun fetchDslData(@Body body: JsonParamsBody): ApiCall<BaseResponse<DslModel?>>

    /**
     * 更多额度级未开户用户查询自动扣款记录
     */
    @POST("/api/v1/app/finance-loan-center/bill/installment/reserve/records")
    fun getAutoStageRecordList(@Body body: JsonParamsBody): ApiCall<BaseResponse<AutoStageRecordListModel?>>

    /**
     * 取消自动代扣
     */
    @POST("/api/v1/app/finance-loan-center/bill/installment/reserve/cancelReserve")
    fun cancelAutoStageReserve(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 取消账单分期预约
     */
    @POST("/api/v1/app/finance-loan-center/bill/installment/reserve/cancelReserve")
    fun cancelBillInstallment(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any>>

    /**
     * 当期代扣信息展示接口
     */
    @POST("/api/v1/app/finance-loan-center/bill/installment/reserve/curRecord")
    fun getAutoStageCurRecord(@Body body: JsonParamsBody): ApiCall<BaseResponse<FsAutoStageCurRecordModel?>>

    /**
     * 确认账单分期
     */
    @POST("/api/v1/app/finance-loan-center/bill/installment")
    fun confirmInstallment(@Body body: JsonParamsBody): ApiCall<BaseResponse<RepaymentConfirmInstallmentResultModel>>

    /**
     * 账单分期结果
     */
    @POST("/api/v1/app/finance-loan-center/bill/installmentResult")
    fun installmentResult(@Body body: JsonParamsBody): ApiCall<BaseResponse<RepaymentConfirmInstallmentResultModel>>

    /**
     * Posts to a "/payment/pay/" prefix, separate from the bounty and finance-loan-center prefixes
     * most other methods use. It returns a non-null ConfirmPayModel. With a leading slash, the
     * path resolves from the host root, so it does not depend on any path segment in the base URL.
     */
    @POST("/api/v1/app/payment/pay/checkRiskPay")
    fun checkRiskPay(@Body body: JsonParamsBody): ApiCall<BaseResponse<ConfirmPayModel>>

    /**
     * 绑定自动代扣分期
     */
    @POST("/api/v1/app/finance-loan-center/bill/installment/reserve/pageInfo")
    fun autoBillInstallment(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<AutoBillInstallmentModel?>>
    /**
     * 开启自动代扣分期
     */
    @POST("/api/v1/app/finance-loan-center/bill/installment/reserve/sendSms")
    fun autoBillInstallmentSendMsg(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<MessageModel?>>
    /**
     * 发送自动代扣分期短信
     */
    @POST("/api/v1/app/finance-loan-center/bill/installment/reserve/submit")
    fun autoBillInstallmentVerifyMsg(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<AutoBillInstallmentResult?>>

    /**
     * Returns a nullable String under "/bounty/apply/". Callers must expect a response in which
     * the identifier is absent. All request data goes in the JsonParamsBody.
     */
    @POST("/api/v1/app/bounty/apply/getOpenId")
    fun getOpenId(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<String?>>

    /**
     * H5落地页
     */
    @POST("/api/v1/app/bounty/v2/apply/queryCashierHalfFloorGuidePage")
    fun queryCashierHalfFloorGuidePage(@Body body: JsonParamsBody): ApiCall<BaseResponse<FsInstallmentOpenDialogModel>>

    /**
     * 查询jw银行广告栏位
     */
    @POST("/api/v1/app/bounty/noBusiness/getJwBanner")
    fun getJwBanner(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<List<BannerModel>?>>

    // 历史卡列表展示
    @POST("/api/v1/app/bounty/trans/bankcard/history")
    fun queryHistoryBankCard(@Body body: JsonParamsBody): ApiCall<BaseResponse<HistoryBankCardInfoModel>>

    // 通道降级-通道开通提交进件
    @POST("/api/v1/app/bounty/trans/save")
    fun transSave(@Body body: JsonParamsBody): ApiCall<BaseResponse<String?>>

    // 查询流程状态
    @POST("/api/v1/app/bounty/trans/queryProcessStatus")
    fun transQueryProcessStatus(@Body body: JsonParamsBody): ApiCall<BaseResponse<TransProcessStatusModel>>

    // 二类卡OCR信息认证
    @POST("/api/v1/app/bounty/trans/ocrFinish")
    fun transOcrFinish(@Body body: JsonParamsBody): ApiCall<BaseResponse<String?>>

    // 二类卡用户进入二要素人像比对
    @POST("/api/v1/app/bounty/trans/submit/after/face")
    fun transAfterFace(@Body body: JsonParamsBody): ApiCall<BaseResponse<String?>>

    // 二类卡开户查询审核结果
    @POST("/api/v1/app/bounty/trans/query/result")
    fun transResult(@Body body: JsonParamsBody): ApiCall<BaseResponse<TransApplyResultInfo>>

    // 二类卡提额申请
    @POST("/api/v1/app/bounty/trans/upgrade")
    fun transUpgrade(@Body body: JsonParamsBody): ApiCall<BaseResponse<TransUpGradeInfo>>

    // 提额开户查询流程状态
    @POST("/api/v1/app/bounty/delay/apply/queryActiveProcessNode")
    fun quotaDelayQueryProcessStatus(@Body body: JsonParamsBody): ApiCall<BaseResponse<QuotaDelayProcessStatusModel>>

    // 提额开户信息认证
    @POST("/api/v1/app/bounty/delay/apply/ocrFinish")
    fun quotaDelayOcrFinish(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    // 提额开户人像比对
    @POST("/api/v1/app/bounty/delay/apply/faceFinish")
    fun quotaDelayAfterFace(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    // 提额开户信息补录
    @POST("/api/v1/app/bounty/delay/apply/finishSuppleInfo")
    fun quotaDelaySave(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    // 提额开户协议签署
    @POST("/api/v1/app/bounty/delay/apply/signContract")
    fun quotaDelaySignContract(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    // 提额开户查询开通结果
    @POST("/api/v1/app/bounty/delay/apply/queryCreditResult")
    fun quotaDelayResult(@Body body: JsonParamsBody): ApiCall<BaseResponse<TransApplyResultInfo>>

    // 提额开户
    @POST("/api/v1/app/bounty/delay/apply/upgrade")
    fun quotaDelayUpgrade(@Body body: JsonParamsBody): ApiCall<BaseResponse<TransUpGradeInfo>>

    /**
     * 查询芝麻外部人脸结果
     */
    @POST("/api/v1/app/bounty/apply/faceVerifyResult")
    fun uploadFaceAuthResult(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * Posts to "/bounty/account/showSetPwd" and parses the reply into a non-null ShowSetPwdModel.
     * Like the other account endpoints here, it takes all of its input from the JsonParamsBody and
     * declares no query or path parameters.
     */
    @POST("/api/v1/app/bounty/account/showSetPwd")
    fun showSetPwd(@Body body: JsonParamsBody): ApiCall<BaseResponse<ShowSetPwdModel>>
}
