/*
 * Wraps the mall account and wallet endpoints of MallAccountApi so that callers pass plain Kotlin
 * arguments instead of building requests themselves. Each method builds its request body, mostly
 * through pairsToParams, and gets the API proxy from ApiFacade.getDewuJavaApi. It then hands the
 * call off in one of three ways: to ApiFacade.doRequest with the caller's callback, to the private
 * getRequestFlow for a Flow of ApiResult, or, in one place, to the suspending getRequest. No state
 * is kept between calls, so the methods can be called in any order, and every call builds a fresh
 * parameter set.
 */
package app.account2

import api.model.JsonParamsBody
import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.NetCallback2
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.SignUtils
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
import com.torveria.duapp.modules.du_mall_account.net.MallAccountApi
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.model.StagesOpenResultModel
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.model.StagesSecretFreeModel
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.model.StagesSecretFreeSmsSendModel
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.model.StagesSecretFreeVerifyType
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletMainModel
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletProductFeedsResModel
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.BaseFacadeKt
import com.torveria.duapp.modules.du_mall_common.model.user.UserCertifyInfoModel
import kotlinx.coroutines.flow.Flow

/**
 * A stateless singleton. It inherits from BaseFacadeKt the getRequestFlow extension and the
 * getRequest helper, so it can offer the callback style and the Flow or suspend style over the
 * same proxy.
 */
object MallAccountFacade : BaseFacadeKt() {

    /**
     * The call as a cold flow of results (BaseFacadeKt's getRequestFlow, called with the call as its
     * argument); a call typed with a nullable response is read the same way.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getRequestFlowOf")
    private fun <T> getRequestFlow(apiCall: io.reactivex.Observable<out com.torveria.duapp.common.bean.BaseResponse<T>?>): Flow<ApiResult<T>> =
        (apiCall as io.reactivex.Observable<com.torveria.duapp.common.bean.BaseResponse<T>>).getRequestFlow()

    /**
     * 查询账户详情
     */
    fun queryAllAccountDetail(
        accountType: String, callback: ToastErrorCallback<MaAllAccountDetailModel>
    ) {
        // balanceType is always sent as the number 0, so only accountType varies between calls.
        val params = pairsToParams(
            "accountType" to accountType,
            "balanceType" to 0,
        )
        // The proxy call only creates the request. ApiFacade.doRequest runs it and delivers the
        // parsed MaAllAccountDetailModel or the failure to the callback.
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).queryAllAccountDetail(params), callback
        )
    }


    /**
     * 提现首页信息
     */
    fun queryWithdrawHomeInfo(
        accountType: String,
        sceneType: String,
        callback: ToastErrorCallback<MaAllAccountDetailModel>
    ) {
        // This is the same parameter set as queryAllAccountDetail with sceneType added;
        // balanceType is again fixed at 0.
        val params = pairsToParams(
            "accountType" to accountType,
            "sceneType" to sceneType,
            "balanceType" to 0
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).queryWithdrawHomeInfo(params), callback
        )
    }

    /**
     * 所有类账户列表
     */
    fun queryAllPersonalAccount(callback: ToastErrorCallback<WalletBalanceModel>) {
        //接口入参为字典
        val params = JsonParamsBody.fromParams(ParamsBuilder.newParams())
        // The body is a JsonParamsBody built from an empty ParamsBuilder, not a pairsToParams map.
        // A matching change to the MallAccountApi signature must keep that body type.
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).queryAllPersonalAccount(params), callback
        )
    }

    /**
     * 所有类账户列表新接口
     */
    fun queryAllPersonalAccountNew(callback: ToastErrorCallback<WalletBalanceNewModel>) {
        //接口入参为字典
        val params = JsonParamsBody.fromParams(ParamsBuilder.newParams())
        // This matches queryAllPersonalAccount step for step, with the same empty JSON body, but
        // calls a different endpoint and parses into WalletBalanceNewModel.
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).queryAllPersonalAccountNew(params), callback
        )
    }

    /**
     * 账户流水明细
     */
    fun queryAccountBillDetail(
        billId: String, commandNo: String, callback: ToastErrorCallback<AccountBillDetailModel>
    ) {
        // Both identifiers are required strings and go into a single map.
        val params = pairsToParams(
            "billId" to billId, "commandNo" to commandNo
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).queryAccountBillDetail(params), callback
        )
    }

    /**
     * 账户流水列表
     */
    fun queryAccountBillList(
        accountType: String, lastId: String? = "", callback: ToastErrorCallback<AccountBillModel>
    ) {
        // lastId defaults to the empty string, and a caller may also pass null explicitly. Either
        // value is placed in the map as it stands.
        val params = pairsToParams(
            "accountType" to accountType, "lastId" to lastId
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).queryAccountBillList(params), callback
        )
    }


    /**
     * 校验短信验证码
     */
    fun verifyCaptcha(
        code: String,
        type: Int,
        sceneType: String?,
        callback: ToastErrorCallback<MaSmsVerifyResultModel>
    ) {
        // type is put in the map as an Int rather than as text, and sceneType may be null.
        val params = pairsToParams(
            "code" to code, "type" to type, "sceneType" to sceneType,
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).verifyCaptcha(params), callback
        )
    }


    /**
     * 发送短信验证码
     */
    fun sendCaptcha(type: Int, callback: ToastErrorCallback<String>) {
        // This is the only method that builds a HashMap<String, String>, which is why the Int type
        // is turned into a string. The map is signed with SignUtils.signMapLegacy, and the signed
        // result goes to the proxy together with the raw type as a separate argument.
        val params = hashMapOf(
            "typeId" to type.toString()
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).sendCaptcha(type, SignUtils.signMapLegacy(params)),
            callback
        )
    }


    /**
     * 验证提现密码
     */
    fun verifyWithdrawPassword(withdrawPassword: String, callback: ToastErrorCallback<String>) {
        // The password is passed straight to the proxy as a single argument, with no params map
        // around it.
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).verifyWithdrawPassword(withdrawPassword),
            callback
        )
    }


    /**
     * 风控短信校验
     */
    fun riskTransSmsVerify(
        sceneType: String,
        withdrawPassword: String? = null,
        captcha: String? = null,
        callback: ToastErrorCallback<MaRiskResultModel>
    ) {
        // Only sceneType is required. The password and captcha default to null, so a caller can
        // send either one, both or neither.
        val params = pairsToParams(
            "sceneType" to sceneType, "withdrawPassword" to withdrawPassword, "captcha" to captcha

        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).riskTransSmsVerify(params), callback
        )
    }


    /**
     * 风控校验
     */
    fun riskVerify(
        sceneType: String,
        withdrawPassword: String? = null,
        payAmount: Long? = null,
        channel: String? = null,
        callback: ToastErrorCallback<MaRiskResultModel>
    ) {
        // payAmount is a Long, and both it and channel default to null. The map order differs from
        // the argument order, which has no effect on a keyed map.
        val params = pairsToParams(
            "sceneType" to sceneType,
            "withdrawPassword" to withdrawPassword,
            "channel" to channel,
            "payAmount" to payAmount

        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).riskVerify(params), callback
        )
    }

    /**
     * 获取账户交易明细列表
     */
    fun cashWithdrawDetailList(
        accountType: String? = null, lastId: String,
        callback: ToastErrorCallback<MaUsersAccountDetailListModel>
    ) {
        // The page size is fixed at 20 and passed by position between accountType and lastId.
        // accountType may be null, but lastId must always be supplied.
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).cashWithdrawDetailList(accountType, 20, lastId),
            callback
        )
    }

    /**
     * businessCode is required while signScene may be null. The result is delivered as
     * MaAliPaySignParamModel.
     */
    fun getAliPassFreePaySignV2(
        businessCode: String,
        signScene: String?,
        callback: ToastErrorCallback<MaAliPaySignParamModel>
    ) {
        val params = pairsToParams(
            "businessCode" to businessCode,
            "signScene" to signScene,
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).getAliPassFreePaySignV2(params), callback
        )
    }

    fun queryPaySetting(callback: ToastErrorCallback<MaAccountDetailModel>) {
        // supportBioType is fixed at 0 here. In getStagesSecretFreeVerifyTypeFlow, by contrast,
        // the caller chooses it and the default is null.
        val params = pairsToParams("supportBioType" to 0)
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).queryPaySetting(params), callback
        )
    }

    /**
     * 查询支付宝免密支付状态
     */
    fun getAliPassFreePayStatus(callback: ToastErrorCallback<MaAliSignPaySettingModel>) {
        // pairsToParams() with no pairs is called, so the proxy still receives a params object
        // rather than nothing.
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).getAliPassFreePayStatus(pairsToParams()),
            callback
        )
    }

    /**
     * 查询免密状态
     */
    fun getStagesSecretFreeModelFlow(sceneType: String?): Flow<ApiResult<StagesSecretFreeModel>> {
        // sceneType may be null. The result comes back as a Flow of ApiResult for the caller to
        // collect, not through a callback.
        val params = pairsToParams("sceneType" to sceneType)
        return getRequestFlow(ApiFacade.getDewuJavaApi(MallAccountApi::class.java).getStagesSecretFreeModel(params))
    }

    /**
     * 获取免密验证方式
     */
    fun getStagesSecretFreeVerifyTypeFlow(
        verifyScene: String? = "DuSignPay",
        sceneType: String? = null,
        bizType: String? = null,
        supportBioType: Int? = null
    ): Flow<ApiResult<StagesSecretFreeVerifyType>> {
        // verifyScene defaults to "DuSignPay", the same default as sendCodeStagesSecretFreeFlow,
        // so by default the verify-type lookup and the SMS send name the same scene. The other
        // three fields default to null.
        val params = pairsToParams(
            "verifyScene" to verifyScene,
            "sceneType" to sceneType,
            "bizType" to bizType,
            "supportBioType" to supportBioType
        )
        return getRequestFlow(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).getStagesSecretFreeVerifyType(params)
        )
    }

    /**
     * 发送短信验证码(免密专用)
     */
    fun sendCodeStagesSecretFreeFlow(verifyScene: String? = "DuSignPay"): Flow<ApiResult<StagesSecretFreeSmsSendModel>> {
        // This uses the same "DuSignPay" default scene as getStagesSecretFreeVerifyTypeFlow. Like
        // the other Flow methods, it sends only once the caller collects the Flow.
        val params = pairsToParams("verifyScene" to verifyScene)
        return getRequestFlow(ApiFacade.getDewuJavaApi(MallAccountApi::class.java).sendCodeStagesSecretFree(params))
    }


    /**
     * Only open is required, and it is sent as a Boolean. The verification code, certifyId,
     * singleQuota (a string, not a number), sceneType and productName all default to null.
     */
    fun duPayQuickPaySaveFlow(
        open: Boolean,
        verifyCode: String? = null,
        certifyId: String? = null,
        singleQuota: String? = null,
        sceneType: String? = null,
        productName: String? = null,
    ): Flow<ApiResult<StagesOpenResultModel>> {
        val params = pairsToParams(
            "open" to open,
            "verifyCode" to verifyCode,
            "certifyId" to certifyId,
            "singleQuota" to singleQuota,
            "sceneType" to sceneType,
            "productName" to productName
        )
        return getRequestFlow(ApiFacade.getDewuJavaApi(MallAccountApi::class.java).duPayQuickPaySave(params))
    }

    /**
     * 获取支付宝授权账户参数
     */
    fun getAliPayAuthAccountAfterRisk(
        accountType: String,
        userId: String,
        userType: String? = null,
        verifyToken: String,
        userToken: String? = null,
        callback: ToastErrorCallback<MaAliPayAuthAccountParamModel>
    ) {
        // accountType, userId and verifyToken are required, while userType and userToken may be
        // null. All five go into one map.
        val params = pairsToParams(
            "accountType" to accountType,
            "userId" to userId,
            "userType" to userType,
            "verifyToken" to verifyToken,
            "userToken" to userToken,
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).getAliPayAuthAccountAfterRisk(params), callback
        )
    }

    /**
     * 记录明细查询
     */
    fun getRecordDetails(
        accountType: String, lastId: String, callback: ToastErrorCallback<LemonCoinRecordDetailModel>
    ) {
        // Both accountType and lastId are required strings here, unlike queryAccountBillList,
        // where lastId has a default.
        val params = pairsToParams(
            "accountType" to accountType,
            "lastId" to lastId,
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).getRecordDetails(params), callback
        )
    }

    fun advertisingTaskReceive(
        marketingInfo: String?=  null, callback: ToastErrorCallback<String>
    ) {
        // bizIdentity is always sent as the fixed literal shown; only marketingInfo comes from the
        // caller.
        val params = pairsToParams(
            "bizIdentity" to "dewu", "marketingInfo" to marketingInfo,
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).advertisingTaskReceive(params), callback
        )
    }

    /**
     * 打款
     */
    fun cashRiskWithdraw(
        verifyToken: String?,
        userToken: String?,
        userType: String?,
        sceneType: String = "",
        accountType: String = "",
        callback: ToastErrorCallback<String>
    ) {
        // The three token fields may be null, but sceneType and accountType default to empty
        // strings instead of null.
        val params = pairsToParams(
            "verifyToken" to verifyToken,
            "userToken" to userToken,
            "userType" to userType,
            "sceneType" to sceneType,
            "accountType" to accountType
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).cashRiskWithdraw(params), callback
        )
    }


    /**
     * 身份证校验
     */
    fun identityCardVerify(
        idCardNo: String,
        sceneType: String?,
        callback: ToastErrorCallback<String>
    ) {
        // idCardNo is required and sceneType may be null.
        val params = pairsToParams("idCardNo" to idCardNo, "sceneType" to sceneType)
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).identityCardVerify(params), callback
        )
    }

    /**
     * 二要素认证
     */
    fun twoElementsAuthentication(
        certificateId: String,
        certificateName: String,
        sceneCode: String,
        callback: ToastErrorCallback<String>
    ) {
        // All three values are required strings. The success body is read as a String.
        val params = pairsToParams(
            "certificateId" to certificateId,
            "certificateName" to certificateName,
            "sceneCode" to sceneCode
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).twoElementsAuthentication(params), callback
        )
    }

    /**
     * 查询默认支付方式
     */
    fun querySupportDefaultPayMethod(callback: ToastErrorCallback<SupportDefaultPayMethodModel>) {
        // Like getAliPassFreePayStatus, this sends an empty pairsToParams() map.
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).querySupportDefaultPayMethod(pairsToParams()),
            callback
        )
    }

    /**
     * 查询用户认证信息
     */
    fun getUserCertifyInfo(callback: ToastErrorCallback<UserCertifyInfoModel>) {
        // No params are built; the proxy method takes no arguments.
        ApiFacade.doRequest(ApiFacade.getDewuJavaApi(MallAccountApi::class.java).getUserCertifyInfo(), callback)
    }


    /**
     * It takes a NetCallback2 instead of a ToastErrorCallback. It therefore uses the doRequest
     * overload that also receives the model class.
     */
    fun accountWithBanner(firstLoad: String? = null, callback: NetCallback2<AccountWithBannerModel>) {
        // source is always the fixed literal shown, and firstLoad may be null.
        val params = pairsToParams("source" to "loan-02c","firstLoad" to firstLoad)
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).accountWithBanner(params),
            callback, AccountWithBannerModel::class.java
        )
    }

    /**
     * The response is typed as Any, so the caller gets whatever doRequest parses, without a
     * specific model.
     */
    fun dotClick(bizType: String, callback: ToastErrorCallback<Any>) {
        val params = pairsToParams("bizType" to bizType)
        ApiFacade.doRequest(ApiFacade.getDewuJavaApi(MallAccountApi::class.java).dotClick(params), callback)
    }

    /**
     * sceneCode defaults to the empty string, but a caller can still pass null.
     */
    fun checkCertificateIdExists(
        certificateId: String,
        sceneCode: String? = "",
        callback: ToastErrorCallback<CheckCertificateIdExistModel>
    ) {
        val params = pairsToParams("certificateId" to certificateId, "sceneCode" to sceneCode)
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).checkCertificateIdExists(params), callback
        )
    }

    fun confirmAliPayAuthAccount(
        authCode: String, setAccountLogId: Long, identifiedRisk: Boolean = false,
        callback: ToastErrorCallback<ConfirmAuthAccountModel>
    ){
        // setAccountLogId goes in as a Long, and identifiedRisk goes in as a Boolean that defaults
        // to false.
        val params = pairsToParams("authCode" to authCode, "identifiedRisk" to identifiedRisk, "setAccountLogId" to setAccountLogId)
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).confirmAliPayAuthAccount(params), callback
        )
    }

    /**
     * There are no inputs; an empty params map is sent, and the result is returned as a Flow.
     */
    fun depositInstructionDetail(): Flow<ApiResult<DepositInstructionModel>> {
        return getRequestFlow(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).depositInstructionDetail(pairsToParams())
        )
    }

    /**
     * An empty params map is sent, and the result is delivered through the callback as
     * WxScoreSettingModel.
     */
    fun fetchWxScoreSetting(callback: ToastErrorCallback<WxScoreSettingModel>) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).fetchWxScoreSetting(pairsToParams()), callback
        )
    }

    fun wechatAccountDetail(detailId: Long, callback: ToastErrorCallback<WeChatAccountDetailModel>) {
        // detailId is converted to its decimal string before it goes into the map. For example,
        // 42L is sent as "42".
        val params = pairsToParams("detailId" to detailId.toString())
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).wechatAccountDetail(params), callback
        )
    }

    /**
     * bizNo is the only parameter.
     */
    fun queryCashBillDetail(bizNo: String, callback: ToastErrorCallback<CashBillDetailModel>) {
        val params = pairsToParams("bizNo" to bizNo)
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).queryCashBillDetail(params), callback
        )
    }

    /**
     * amount is sent as a Long exactly as given, with no conversion, and accountType may be null.
     * The result arrives as a Flow of TaxCalModel.
     */
    fun trialCal(amount: Long, accountType: String?): Flow<ApiResult<TaxCalModel>> {
        val params = pairsToParams("amount" to amount, "accountType" to accountType)
        return getRequestFlow(ApiFacade.getDewuJavaApi(MallAccountApi::class.java).trialCal(params))
    }

    fun payCreate(debtCalNo: String?): Flow<ApiResult<PayCreate>> {
        // debtCalNo may be null and is the only parameter. The result arrives as a Flow of
        // PayCreate.
        val params = pairsToParams("debtCalNo" to debtCalNo)
        return getRequestFlow(ApiFacade.getDewuJavaApi(MallAccountApi::class.java).payCreate(params))
    }

    /**
     * This sends only verifyToken, which may be null. getRiskVerifyPolicyV2 adds a required userId
     * and calls a separate endpoint, but both give back MaRiskVerifyPolicyModel.
     */
    fun getRiskVerifyPolicy(verifyToken: String?, callback: ToastErrorCallback<MaRiskVerifyPolicyModel>) {
        val params = pairsToParams("verifyToken" to verifyToken)
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).getRiskVerifyPolicy(params), callback
        )
    }

    /**
     * 获取风控校验策略
     */
    fun getRiskVerifyPolicyV2(
        userId: String,
        verifyToken: String?,
        callback: ToastErrorCallback<MaRiskVerifyPolicyModel>
    ) {
        // This is the same as getRiskVerifyPolicy plus userId, sent to the V2 endpoint.
        val params = pairsToParams("userId" to userId, "verifyToken" to verifyToken)
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).getRiskVerifyPolicyV2(params), callback
        )
    }

    /**
     * The response type is the nullable ExtractErrorInfo?. That is why the private getRequestFlow,
     * which accepts an Observable of a nullable, covariant BaseResponse, exists: it casts the
     * Observable to the non-null form. A successful result may therefore carry null data.
     */
    fun extractErrorInfo(sceneType: String, verifyToken: String?): Flow<ApiResult<ExtractErrorInfo?>> {
        val params = pairsToParams(
            "sceneType" to sceneType,
            "verifyToken" to verifyToken
        )
        return getRequestFlow(ApiFacade.getDewuJavaApi(MallAccountApi::class.java).extractErrorInfo(params))
    }

    /**
     * The callback's model type is nullable, so the caller must handle a success that carries no
     * MallCashExtractPopModel.
     */
    fun cashExtractAutoPop(accountType: String, callback: ToastErrorCallback<MallCashExtractPopModel?>) {
        val params = pairsToParams("accountType" to accountType)
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).cashExtractAutoPop(params), callback
        )
    }

    /**
     * 提现控制信息（展示信息）
     *
     * 入参应该是withdrawApplyIdx
     */
    fun consultWalletGuidelines(
        accountType: String,
        controlScenario: String? = "withdrawApplyIdx",
        callback: ToastErrorCallback<ConsultWalletGuidelinesModel>,
    ) {
        // controlScenario defaults to the literal "withdrawApplyIdx". An explicit null from the
        // caller replaces that default and is put in the map as it stands.
        val params = pairsToParams(
            "accountType" to accountType, "controlScenario" to controlScenario
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).consultWalletGuidelines(params), callback
        )
    }

    /**
     * Like extractErrorInfo, this returns a Flow of a nullable ExtractErrorInfo and depends on the
     * same cast. Here controlScenario is required and is the only parameter.
     */
    fun extractRestrictDetail(controlScenario: String): Flow<ApiResult<ExtractErrorInfo?>> {
        val params = pairsToParams("controlScenario" to controlScenario)
        return getRequestFlow(ApiFacade.getDewuJavaApi(MallAccountApi::class.java).extractRestrictDetail(params))
    }

    fun uploadExtractProtocolSign(protocolScene: String, callback: ToastErrorCallback<Any?>) {
        // protocolScene is the only parameter. The callback takes Any?, so no particular body is
        // expected on success.
        val params = pairsToParams(
            "protocolScene" to protocolScene
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).uploadExtractProtocolSign(params),
            callback
        )
    }

    /**
     * This suspend overload shares its name with the callback version below, but it calls the
     * walletPageGroup endpoint with the same three parameters as walletPageFeed. It returns the
     * getRequest result, which may be null, and it passes false as getRequest's second argument.
     */
    suspend fun walletPageEntrance(
        requestId: String? = null,
        groupName: String? = null,
        extParamMap: Map<String, Any?>? = null
    ): ApiResult<WalletMainModel>? {
        val params = pairsToParams(
            "requestId" to requestId,
            "groupName" to groupName,
            "extParamMap" to extParamMap
        )
        return getRequest(ApiFacade.getDewuJavaApi(MallAccountApi::class.java).walletPageGroup(params), false)
    }

    /**
     * 钱包入口
     */
    fun walletPageEntrance(extParamMap: Map<String, Any?>? = null, callback: NetCallback2<WalletMainModel>) {
        // This callback overload calls the walletPageEntrance endpoint and sends only extParamMap.
        // Because the callback is a required parameter, Kotlin picks this overload and not the
        // suspend one.
        val params = pairsToParams(
            "extParamMap" to extParamMap
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).walletPageEntrance(params),
            callback, WalletMainModel::class.java
        )
    }

    /**
     * 钱包分组推荐落地页
     */
    fun walletPageFeed(
        requestId: String? = null,
        groupName: String? = null,
        extParamMap: Map<String, Any?>? = null,
        callback: ToastErrorCallback<WalletMainModel>
    ) {
        // The parameters match the suspend walletPageEntrance and go to the same walletPageGroup
        // endpoint, but the result is delivered through a ToastErrorCallback, with the
        // WalletMainModel class passed to doRequest.
        val params = pairsToParams(
            "requestId" to requestId,
            "groupName" to groupName,
            "extParamMap" to extParamMap
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).walletPageGroup(params),
            callback, WalletMainModel::class.java
        )
    }

    /**
     * 点击红点
     */
    fun walletAssertRedDotClick(
        code: String? = null,
        assertIncreaseTime: String? = null,
        callback: ToastErrorCallback<String>
    ) {
        // Both fields are optional strings. assertIncreaseTime is sent as text exactly as the
        // caller gives it.
        val params = pairsToParams(
            "code" to code,
            "assertIncreaseTime" to assertIncreaseTime,
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).walletAssertRedDotClick(params), callback
        )
    }

    fun walletFeedLoadMore(
        requestId: String? = null,
        extParamMap: Map<String, Any?>? = null,
        callback: ToastErrorCallback<WalletModule<WalletProductFeedsResModel>>
    ) {
        // moduleName is always the fixed literal "fqFeedsModule", so this method only ever loads
        // more items for that one module. requestId and extParamMap come from the caller.
        val params = pairsToParams(
            "requestId" to requestId,
            "moduleName" to "fqFeedsModule",
            "extParamMap" to extParamMap
        )
        // WalletModule::class.java is a raw class, so it is cast to the generic Class type the
        // callback needs. Because of erasure, the class token itself carries no
        // WalletProductFeedsResModel type argument at runtime.
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MallAccountApi::class.java).walletFeedLoadMore(params),
            callback, WalletModule::class.java as Class<WalletModule<WalletProductFeedsResModel>>
        )
    }
}
