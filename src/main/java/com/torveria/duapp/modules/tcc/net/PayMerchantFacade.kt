/*
 * Builds request bodies for merchant account application and binding, bank, branch and address
 * lookups, WeChat and Alipay account changes, logout checks and risk queries, and sends each one
 * through a single lazily created API interface. There are two calling styles. Suspend functions
 * return an ApiResult through getRequest, which is inherited from BaseFacadeKt and takes a boolean
 * second argument. Callback functions hand the call to ApiFacade.doRequest with a
 * ToastErrorCallback and, in most cases, the class of the response. Bodies come either from a
 * ParamsBuilder wrapped by JsonParamsBody.fromParams or from pairsToParams. The only shared state
 * is the lazy service, and aggregateApplyAccount also logs a filtered copy of its body before
 * sending it.
 */
package com.torveria.duapp.modules.tcc.net

import api.model.JsonParamsBody
import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.addParam
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.BaseFacadeKt
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.tcc.model.AggregateAccountBind
import com.torveria.duapp.modules.tcc.model.AggregateModel
import com.torveria.duapp.modules.tcc.model.AggregateSaveModel
import com.torveria.duapp.modules.tcc.model.BankInfo
import com.torveria.duapp.modules.tcc.model.BankInfoListModel
import com.torveria.duapp.modules.tcc.model.BankListModel
import com.torveria.duapp.modules.tcc.model.BankLocationModel
import com.torveria.duapp.modules.tcc.model.CheckWithListModel
import com.torveria.duapp.modules.tcc.model.JointApplySubmitModel
import com.torveria.duapp.modules.tcc.model.RiskProcessModel
import com.torveria.duapp.modules.tcc.model.WxLogoutModel
import com.torveria.duapp.modules.tcc.model.WxValidateLogout

/**
 * As an object this is one process-wide instance, so every caller shares the same service value.
 */
object PayMerchantFacadeKt : BaseFacadeKt() {
    /**
     * The API interface is created on the first access, whether through getService or any request
     * method, and is reused afterwards. Kotlin's default lazy mode locks, so the interface is
     * built only once even if several threads touch it first.
     */
    private val service = lazy { ApiFacade.getDewuJavaApi(PayMerchantApi::class.java) }
    /**
     * Returns the same instance the methods below use, so outside callers get no separate copy.
     */
    fun getService() = service.value

    /**
     * The keys are set here by hand from the model's fields. Qualifications and business pictures
     * are sent from the model's 4Save properties, not from any other form of those lists.
     */
    suspend fun aggregateApplyAccount(model: AggregateModel): ApiResult<AggregateSaveModel> {
        val builder =
            ParamsBuilder.newParams(
                mapOf(
                    "applyType" to model.applyType,
                    "bankAccount" to model.bankAccount,
                    "bankCode" to model.bankCode,
                    "idcardPeriodBegin" to model.idcardPeriodBegin,
                    "idcardPeriodEnd" to model.idcardPeriodEnd,
                    "idcardPeriodPermanent" to model.idcardPeriodPermanent,
                    "corporateIdcardPositive" to model.corporateIdcardPositive,
                    "corporateIdcardObverse" to model.corporateIdcardObverse,
                    "signUpType" to model.signUpType,
                    "bankProvinceCode" to model.bankProvinceCode,
                    "bankCityCode" to model.bankCityCode,
                    "bankName" to model.bankName,
                    "bankBranchName" to model.bankBranchName,
                    "qualifications" to model.qualifications4Save,
                    "businessAdditionPics" to model.businessAdditionPics4Save,
                    "mobile" to model.mobile,
                    "bankBranchCode" to model.bankBranchCode,
                    "alipayAccount" to model.alipayAccount,
                )
            )
        // The key is added only when the tag is true, so a false tag leaves it out of the body
        // instead of sending false.
        if (model.unionApplyTag) {
            builder.addParams("unionApplyTag", true)
        }
        // The body is built once and used for both the log event and the request, so the logged
        // values are the same ones that are sent.
        val body = JsonParamsBody.fromParams(builder)
        // runCatching absorbs any exception from reading the map, converting values or logging,
        // and its result is discarded. A logging failure therefore never stops the submission
        // below.
        kotlin.runCatching {
            // Account, mobile and id card image fields are left out of the event. Every other body
            // value is converted with toString() because the event takes a string-to-string map.
            // Lists such as qualifications are logged as their string form.
            val params = body.asMap()
                .filterKeys {
                    it !in setOf(
                        "bankAccount",
                        "mobile",
                        "alipayAccount",
                        "corporateIdcardPositive",
                        "corporateIdcardObverse"
                    )
                }
                .mapValues { it.value.toString() }
            // Sent before the request runs, so the event is recorded even when the request later
            // fails.
            BM.mall().logEvent("tcc_apply_submit", params)
        }
        // Unlike the whitelist and bank-bin queries, which pass false, this submission passes true
        // to getRequest.
        return getRequest(
            service.value.aggregateApplyAccount(body),
            true
        )
    }

    /**
     * Sends a body with no parameters; the response is read as a plain string.
     */
    suspend fun sendOtp(): ApiResult<String> {
        return getRequest(
            service.value.sendOtp(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams()
                )
            ),
            true
        )
    }

    /**
     * The verification code is the only parameter in the body, and it is passed through unchanged.
     */
    suspend fun accountBind(verifyCode: String): ApiResult<AggregateAccountBind> {
        return getRequest(
            service.value.accountBind(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams().addParams("verifyCode", verifyCode)
                )
            ),
            true
        )
    }

    /**
     * Only three values from the model are sent. The two ID-card image fields are renamed to
     * idCardPositiveKey and idCardObverseKey for this endpoint.
     */
    suspend fun alertAlipay(alipayModel: AggregateModel): ApiResult<String> {
        val map = mapOf(
            "alipayAccount" to alipayModel.alipayAccount,
            "idCardPositiveKey" to alipayModel.corporateIdcardPositive,
            "idCardObverseKey" to alipayModel.corporateIdcardObverse
        )

        // The map is passed by its parameter name, so the whole map is merged into a new empty
        // builder.
        val model = ParamsBuilder.newParams().addParams(map = map)
        return getRequest(
            service.value.alertAlipay(
                JsonParamsBody.fromParams(
                    model
                )
            ),
            true
        )
    }


    /**
     * 修改微信账号
     */
    suspend fun updateTccWeChatBankInfo(wxModel: AggregateModel): ApiResult<String> {
        val model = ParamsBuilder.newParams()
        // filterValues drops every null entry, so fields the model lacks are left out of the body
        // rather than sent as null. For example, if bankBranchCode is null, only six keys remain.
        // The cast changes only the static type of the map.
        val map = mapOf(
            "bankAccount" to wxModel.bankAccount,
            "bankCode" to wxModel.bankCode,
            "bankProvinceCode" to wxModel.bankProvinceCode,
            "bankCityCode" to wxModel.bankCityCode,
            "bankName" to wxModel.bankName,
            "bankBranchName" to wxModel.bankBranchName,
            "bankBranchCode" to wxModel.bankBranchCode,
        ).filterValues { it != null } as Map<String, String>
        // The filtered map is merged into the builder created just above, and that builder becomes
        // the body.
        val params = model.addParams(map = map)
        return getRequest(
            service.value.updateTccWeChatBankInfo(
                JsonParamsBody.fromParams(
                    params
                )
            ),
            true
        )
    }

    /**
     *注销账号前校验
     */
    suspend fun validateLogout(): ApiResult<WxValidateLogout> {
        // An empty body is sent, and the result is parsed as WxValidateLogout.
        return getRequest(
            service.value.validateLogout(JsonParamsBody.fromParams(ParamsBuilder.newParams())),
            true
        )
    }

    /**
     *微信账号信息
     */
    fun getWeChatLogoutInfo(callback: ToastErrorCallback<WxLogoutModel>) {
        // Callback style: the call returns at once, and the result or error reaches the callback
        // through ApiFacade.doRequest.
        ApiFacade.doRequest(
            service.value.getWeChatLogoutInfo(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams()
                )
            ), callback, WxLogoutModel::class.java
        )
    }

    /**
     * 申请白名单校验
     */
    suspend fun checkSelectWhiteList(): ApiResult<CheckWithListModel> {
        // pairsToParams with no pairs builds an empty body. getRequest receives false here, unlike
        // the account-changing calls, which pass true.
        val model = pairsToParams()
        return getRequest(
            service.value.checkSelectWhiteList(model),
            false
        )
    }

    /**
     * 微信个人信息
     */
    fun getWeChatPersonalInfo(callback: ToastErrorCallback<AggregateModel>) {
        // Same empty body as the whitelist check, but delivered through a callback and parsed as
        // AggregateModel.
        val model = pairsToParams()
        ApiFacade.doRequest(
            service.value.getWeChatPersonalInfo(model),
            callback,
            AggregateModel::class.java,
        )
    }

    /**
     * 微信支持银行列表
     */
    fun getTccWeChatUpdateBankInfoList(callback: ToastErrorCallback<BankInfoListModel>) {
        // Bank list for WeChat account changes, with an empty body, parsed as BankInfoListModel.
        ApiFacade.doRequest(
            service.value.getTccWeChatUpdateBankInfoList(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams()
                )
            ),
            callback,
            BankInfoListModel::class.java,
        )
    }

    /**
     * 微信获取个人账号银行信息
     */
    fun getWeChatAccountDetail(callback: ToastErrorCallback<BankCardInfo>) {
        // Fetches the bound WeChat bank card with an empty body and parses it as BankCardInfo.
        ApiFacade.doRequest(
            service.value.getWeChatAccountDetail(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams()
                )
            ),
            callback,
            BankCardInfo::class.java,
        )
    }

    /**
     * 微信查询支持银行列表
     */
    fun queryBankList(
        lastId: Long?,
        bankName: String?,
        dataSource: Int?,
        callback: ToastErrorCallback<BankListModel>
    ) {
        // pageSize is fixed at 20. lastId, bankName and dataSource are passed to pairsToParams as
        // given, including when they are null.
        ApiFacade.doRequest(
            service.value.getWeChatSupportedBankList(
                pairsToParams(
                    "lastId" to lastId,
                    "pageSize" to 20,
                    "bankName" to bankName,
                    "dataSource" to dataSource
                )
            ),
            callback,
            BankListModel::class.java,
        )
    }

    /**
     * 微信查询支局行列表
     */
    fun queryBankBranchList(
        lastId: Long?,
        bankBranchName: String?,
        bankName: String?,
        bankCode: String?,
        dataSource: Int?,
        callback: ToastErrorCallback<BankListModel>
    ) {
        // Unlike queryBankList, no pageSize is sent here. Bank name, code and data source narrow
        // the branch search, and lastId is passed as given.
        ApiFacade.doRequest(
            service.value.queryBankBranchList(
                pairsToParams(
                    "lastId" to lastId,
                    "bankName" to bankName,
                    "bankBranchName" to bankBranchName,
                    "dataSource" to dataSource,
                    "bankCode" to bankCode
                )
            ),
            callback,
            BankListModel::class.java,
        )
    }

    /**
     * 查询级联地址信息
     */
    fun queryJointApplyAddressCascade(
        dataSource: Int?,
        callback: ToastErrorCallback<BankLocationModel>
    ) {
        // dataSource is the only parameter, and it may be null.
        ApiFacade.doRequest(
            service.value.queryJointApplyAddressCascade(
                pairsToParams(
                    "dataSource" to dataSource
                )
            ),
            callback,
            BankLocationModel::class.java,
        )
    }

    /**
     * 根据bankBin码查询银行信息
     */
    suspend fun getBankInfoByBankBin(bankAccount: String, dataSource: Int?): ApiResult<BankInfo> {
        // This lookup passes false to getRequest, as the joint bank-bin lookup further down also
        // does.
        return getRequest(
            service.value.getBankInfoByBankBin(
                pairsToParams(
                    "bankAccount" to bankAccount,
                    "dataSource" to dataSource
                )
            ),
            false
        )
    }

    /**
     * 联合银行个人信息
     */
    fun queryPersonalAccountInfo(applyType: String, callback: ToastErrorCallback<AggregateModel>) {
        // applyType is the only body parameter. The response is parsed into the same
        // AggregateModel that other calls use.
        ApiFacade.doRequest(
            service.value.queryPersonalAccountInfo(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams().addParams("applyType", applyType)
                )
            ),
            callback,
            AggregateModel::class.java,
        )
    }


    /**
     * Jzb账户绑定信息
     */
    fun getJzbAccountDetail(callback: ToastErrorCallback<BankCardInfo>) {
        // This is the one doRequest call here that passes no response class. Every other callback
        // method names its class explicitly.
        ApiFacade.doRequest(
            service.value.getJzbAccountDetail(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams()
                )
            ),
            callback
        )
    }

    /**
     * Jzb支持银行列表
     */
    fun getTccJzbUpdateBankInfoList(callback: ToastErrorCallback<BankInfoListModel>) {
        // Same shape as the WeChat bank list call but sent to the Jzb endpoint.
        ApiFacade.doRequest(
            service.value.getTccJzbUpdateBankInfoList(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams()
                )
            ),
            callback,
            BankInfoListModel::class.java,
        )
    }

    /**
     * 联合银行提交
     */
    suspend fun jointApplySubmit(
        applyType: String?,
        model: AggregateModel
    ): ApiResult<JointApplySubmitModel> {

        // Each entry in model.fields becomes a pair of its key and the value taken from the model.
        // A null fields list gives an empty list, so "fields" is sent as an empty map.
        val list: List<Pair<String, Any?>> =
            model.fields?.map {
                // A null key becomes "", so several null-key fields collapse into one entry. For
                // keys [a, null, null], toMap keeps a and one "" entry holding the third field's
                // value.
                val name = it.key ?: ""
                name to it.getValueFromAggregateModel(model)
            } ?: emptyList()

        // The field values are nested as a single map under "fields", next to applyType, which may
        // be null.
        return getRequest(
            service.value.jointApplySubmit(
                pairsToParams(
                    "applyType" to applyType,
                    "fields" to list.toMap()
                )
            ),
            true
        )
    }

    /**
     * 查询支付宝信息
     */
    fun queryAlipayAppliedInfo(callback: ToastErrorCallback<AggregateModel>) {
        // Empty body; the applied Alipay details come back as an AggregateModel.
        val model = pairsToParams()
        ApiFacade.doRequest(
            service.value.queryAlipayAppliedInfo(model),
            callback,
            AggregateModel::class.java,
        )
    }

    /**
     * 根据bankBin码查询联合银行信息
     */
    suspend fun queryJointApplyBankBin(bankAccount: String, dataSource: Int?): ApiResult<BankInfo> {
        // Same parameters as getBankInfoByBankBin but sent to the joint-application endpoint, and
        // it also passes false.
        return getRequest(
            service.value.queryJointApplyBankBin(
                pairsToParams(
                    "bankAccount" to bankAccount,
                    "dataSource" to dataSource
                )
            ),
            false
        )
    }

    /**
     * 查询联合银行支局行列表
     */
    fun queryJointApplyBankBranchList(
        lastId: Long?,
        bankBranchName: String?,
        bankName: String?,
        bankCode: String?,
        dataSource: Int?,
        callback: ToastErrorCallback<BankListModel>
    ) {
        // The joint-application branch list mirrors queryBankBranchList and likewise sends no
        // pageSize.
        ApiFacade.doRequest(
            service.value.queryJointApplyBankBranchList(
                pairsToParams(
                    "lastId" to lastId,
                    "bankName" to bankName,
                    "bankBranchName" to bankBranchName,
                    "dataSource" to dataSource,
                    "bankCode" to bankCode
                )
            ),
            callback,
            BankListModel::class.java
        )
    }

    /**
     * 查询联合银行列表
     */
    fun queryJointApplyBankList(
        lastId: Long?,
        bankName: String?,
        dataSource: Int?,
        callback: ToastErrorCallback<BankListModel>
    ) {
        // The joint-application bank list mirrors queryBankList, including the fixed page size of
        // 20.
        ApiFacade.doRequest(
            service.value.queryJointApplyBankList(
                pairsToParams(
                    "lastId" to lastId,
                    "pageSize" to 20,
                    "bankName" to bankName,
                    "dataSource" to dataSource
                )
            ),
            callback,
            BankListModel::class.java
        )
    }

    /**
     * 查询联合银行页面配置信息
     */
    fun queryJointApplyPageInfo(applyType: String, callback: ToastErrorCallback<AggregateModel>) {
        // applyType is the only parameter; the page configuration is parsed into an
        // AggregateModel.
        ApiFacade.doRequest(
            service.value.queryJointApplyPageInfo(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams().addParams("applyType", applyType)
                )
            ),
            callback,
            AggregateModel::class.java,
        )
    }

    /**
     * 获取风险节点信息
     */
    fun riskDetailInfo(
        callback: ToastErrorCallback<RiskProcessModel>
    ) {
        // The risk details request sends an empty body built by pairsToParams and parses the
        // response as RiskProcessModel.
        ApiFacade.doRequest(
            service.value.riskDetailInfo(
                pairsToParams()
            ),
            callback,
            RiskProcessModel::class.java,
        )
    }
}
