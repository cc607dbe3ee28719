package app.applystatus

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.NetCallback2
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.http.api.FinancialStageApi
import com.torveria.duapp.modules.financialstagesdk.model.ApplyNodeDetailsModel
import com.torveria.duapp.modules.financialstagesdk.model.ApplyStatusInfo
import com.torveria.duapp.modules.financialstagesdk.model.AuthDescription
import com.torveria.duapp.modules.financialstagesdk.model.AutoStageRecordListModel
import com.torveria.duapp.modules.financialstagesdk.model.BankCardListModel
import com.torveria.duapp.modules.financialstagesdk.model.BankCardOcrResultModel
import com.torveria.duapp.modules.financialstagesdk.model.BankCardVerifyModel
import com.torveria.duapp.modules.financialstagesdk.model.BannerModel
import com.torveria.duapp.modules.financialstagesdk.model.BindCardAuthTypeModel
import com.torveria.duapp.modules.financialstagesdk.model.BindCardModel
import com.torveria.duapp.modules.financialstagesdk.model.CertInfo
import com.torveria.duapp.modules.financialstagesdk.model.CheckCloseAccountModel
import com.torveria.duapp.modules.financialstagesdk.model.ConfirmBindCardResultModel
import com.torveria.duapp.modules.financialstagesdk.model.ConsultBindCardPathModel
import com.torveria.duapp.modules.financialstagesdk.model.FaceInitV3Model
import com.torveria.duapp.modules.financialstagesdk.model.FinanceAccountGraduateSaveResModel
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceStudentZoneQueryResModel
import com.torveria.duapp.modules.financialstagesdk.model.FinishHandInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.ForcePopContractResultModel
import com.torveria.duapp.modules.financialstagesdk.model.FsAutoStageCurRecordModel
import com.torveria.duapp.modules.financialstagesdk.model.FsInstallmentOpenDialogModel
import com.torveria.duapp.modules.financialstagesdk.model.FsSupplyOcrPopInfo
import com.torveria.duapp.modules.financialstagesdk.model.HawkDialogModel
import com.torveria.duapp.modules.financialstagesdk.model.HistoryBankCardInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.OcrFinishResponseModel
import com.torveria.duapp.modules.financialstagesdk.model.OcrInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.PreCancelModel
import com.torveria.duapp.modules.financialstagesdk.model.PreChangeMobileModel
import com.torveria.duapp.modules.financialstagesdk.model.PreTrialResult
import com.torveria.duapp.modules.financialstagesdk.model.QuerySupplyInfoResultModel
import com.torveria.duapp.modules.financialstagesdk.model.ReAuthenticationInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.RefundDetailInfo
import com.torveria.duapp.modules.financialstagesdk.model.RefundInfoList
import com.torveria.duapp.modules.financialstagesdk.model.RepayApplyResult
import com.torveria.duapp.modules.financialstagesdk.model.RepayConfirmResult
import com.torveria.duapp.modules.financialstagesdk.model.RepayResult
import com.torveria.duapp.modules.financialstagesdk.model.SaveAdditionalAndRiskInfoResultModel
import com.torveria.duapp.modules.financialstagesdk.model.SettingModel
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoDetailModel
import com.torveria.duapp.modules.financialstagesdk.model.SupportedBankCardInfo
import com.torveria.duapp.modules.financialstagesdk.model.TransApplyResultInfo
import com.torveria.duapp.modules.financialstagesdk.model.TransProcessStatusModel
import com.torveria.duapp.modules.financialstagesdk.model.TransUpGradeInfo
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepayPreCheckModel
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepayPreConfirmModel
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentConfirmInstallmentResultModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinDetailLoadMoreModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinDetailResultModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinRepayCal
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.AutoBillInstallmentModel
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.AutoBillInstallmentResult
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.MessageModel
import com.torveria.duapp.modules.financialstagesdk.model.FaceCountQueryV3Model
import com.torveria.duapp.modules.financialstagesdk.model.FaceResultV3Model
import com.torveria.duapp.modules.financialstagesdk.model.ProcessStatusModel
import com.torveria.duapp.modules.financialstagesdk.model.RepayForwardCalculateInfo
import network.ApiCall

/**
 * Stateless singleton. Each call builds a fresh JSON body and hands the result to the callback
 * through doRequest.
 */
object FinancialStageFacade : ApiFacade() {
    /** The object itself, under the name Java and Kotlin callers read. */
    @JvmField
    val instance: FinancialStageFacade = this

    /**
     * 获取api
     */
    private val api: FinancialStageApi
        get() = getDewuJavaApi(FinancialStageApi::class.java)

    fun confirmCancellation(certifyId: String?, callback: BaseNetCallback<String?>) {
        // When FinancialStageKit.config or its bizIdentity is missing, bizIdentity is sent as an
        // empty string and the request still goes out.
        val params = ParamsBuilder.newParams()
            .addParams(
                mapOf(
                    "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName ?: ""),
                    "certifyId" to certifyId
                )
            )

        doRequest(api.confirmCancellation(JsonParamsBody.fromParams(params)),callback)
    }
    fun confirmChangeMobile(
        mobile: String?,
        verifyCode: String?,
        callback: BaseNetCallback<String?>
    ) {
        val params = ParamsBuilder.newParams()
            .addParams(
                mapOf(
                    "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName ?: ""),
                    "verifyCode" to verifyCode,
                    "mobile" to mobile
                )
            )

        doRequest(api.confirmChangeMobile(JsonParamsBody.fromParams(params)), callback)
    }
    fun updateRealName(
        bizIdentity: String?,
        certifyId: String?,
        callback: BaseNetCallback<String?>
    ) {
        // Unlike the other calls, bizIdentity here comes from the caller rather than
        // FinancialStageKit.config, and a null value is passed through as given.
        val params = ParamsBuilder.newParams()
            .addParams(
                mapOf(
                    "bizIdentity" to bizIdentity,
                    "certifyId" to certifyId
                )
            )

        doRequest(api.updateRealName(JsonParamsBody.fromParams(params)), callback)
    }
    fun redPointCallback(
        pointCode: String?,
        params: Map<String, String>? = null,
        callback: BaseNetCallback<String?>
    ) {
        // A null or empty pointCode returns before any request is made, so the callback is never
        // invoked; callers must not wait on it.
        if (pointCode.isNullOrEmpty()) {
            return
        }
        val params1 = ParamsBuilder.newParams()
        // Caller params are copied only when present, so a null or empty map still sends a request
        // with an empty JSON body.
        if (!params.isNullOrEmpty()) {
            params1.addParams(params)
        }
        val jsonBody = JsonParamsBody.fromParams(params1)
        doRequest(api.redPointCallback(pointCode, jsonBody), callback)
    }
    fun supplyOcrPopConsult(
        scene: String? = null,
        callback: BaseNetCallback<in FsSupplyOcrPopInfo>
    ) {
        val params = ParamsBuilder.newParams()
            .addParams(
                mapOf(
                    "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName ?: ""),
                    "scene" to scene
                )
            )
        send(api.supplyOcrPopConsult(JsonParamsBody.fromParams(params)), callback)
    }

    /**
     * Takes the same fields as preChangeMobile and returns the same model type, but posts to a
     * different endpoint.
     */
    fun changeMobileSendSms(
        mobile: String?,
        certifyId: String?,
        callback: BaseNetCallback<PreChangeMobileModel?>
    ) {
        val params = ParamsBuilder.newParams()
            .addParams(
                mapOf(
                    "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName ?: ""),
                    "certifyId" to certifyId,
                    "mobile" to mobile
                )
            )

        doRequest(api.changeMobileSendSms(JsonParamsBody.fromParams(params)), callback)
    }
    /**
     * disableStatus goes into the body as an Int, not a String, unlike the other fields.
     */
    fun changeAccountDisableStatus(
        disableStatus: Int,
        callback: BaseNetCallback<Boolean?>
    ) {
        val params = ParamsBuilder.newParams()
            .addParams(
                mapOf(
                    "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName ?: ""),
                    "disableStatus" to disableStatus
                )
            )

        doRequest(api.changeAccountDisableStatus(JsonParamsBody.fromParams(params)), callback)
    }

    fun preChangeMobile(
        mobile: String?,
        certifyId: String?,
        callback: BaseNetCallback<PreChangeMobileModel?>
    ) {
        val params = ParamsBuilder.newParams()
            .addParams(
                mapOf(
                    "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName ?: ""),
                    "certifyId" to certifyId,
                    "mobile" to mobile
                )
            )
        doRequest(api.preChangeMobile(JsonParamsBody.fromParams(params)), callback)
    }

    /**
     * Sends only bizIdentity. addParams returns the builder with that entry added, and that builder
     * becomes the body.
     */
    fun getSettingInfo(callback: BaseNetCallback<SettingModel?>) {
        val builder = ParamsBuilder.newParams()
        val params =
            builder.addParams("bizIdentity", FinancialStageKit.config?.bizIdentity?.bizName ?: "")
        doRequest(api.getSetting(JsonParamsBody.fromParams(params)), callback)
    }

    fun preCancel(callback: BaseNetCallback<PreCancelModel>) {
        val builder = ParamsBuilder.newParams()
        val params = builder.addParams("bizIdentity", FinancialStageKit.config?.bizIdentity?.bizName ?: "")
        doRequest(api.preCancel(JsonParamsBody.fromParams(params)), callback)
    }

    fun checkCloseAccount(callback: BaseNetCallback<CheckCloseAccountModel>) {
        val builder = ParamsBuilder.newParams()
        val params = builder.addParams("bizIdentity", FinancialStageKit.config?.bizIdentity?.bizName ?: "")
        doRequest(api.checkCloseAccount(JsonParamsBody.fromParams(params)), callback)
    }

    // ---- the finance requests below build their body the same way: the business identity name
    // (empty when FinancialStageKit.config or its bizIdentity is missing) and the caller's
    // fields; JsonParamsBody drops the null ones.

    private val bizName: String
        get() = FinancialStageKit.config?.bizIdentity?.bizName ?: ""

    private fun body(vararg fields: Pair<String, Any?>): JsonParamsBody =
        JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams(mapOf("bizIdentity" to bizName, *fields)))

    /** Hands the call to doRequest; callbacks may take a wider type than the response's. */
    @Suppress("UNCHECKED_CAST")
    private fun send(call: ApiCall<*>, callback: NetCallback2<*>) {
        doRequest(call as ApiCall<BaseResponse<Any?>>, callback as NetCallback2<Any?>)
    }

    fun getApplyStatus(
        pageScene: String?,
        fromPageScene: String? = null,
        financeInfo: String? = null,
        callback: BaseNetCallback<in ApplyStatusInfo>
    ) {
        send(api.getApplyStatus(bizName, pageScene, fromPageScene, financeInfo), callback)
    }

    fun getApplyStatus(pageScene: String?, extraInfo: String?, viewHandler: BaseNetCallback<in ApplyStatusInfo>) {
        send(api.getApplyStatus(bizName, pageScene, null, extraInfo), viewHandler)
    }

    fun certifyInitializeV3(
        sceneType: String?, ocrId: String?, trueName: String?, certNo: String?, accessToken: String?,
        h5FaceEnabled: Any?, callback: BaseNetCallback<in FaceInitV3Model>
    ) {
        send(
            api.certifyInitializeV3(
                body(
                    "sceneType" to sceneType, "ocrId" to ocrId, "trueName" to trueName, "certNo" to certNo,
                    "accessToken" to accessToken, "h5FaceEnabled" to h5FaceEnabled
                )
            ), callback
        )
    }

    /** Remaining liveness attempts of the scene (the face page's first request). */
    fun faceCountQueryV3(sceneType: String?, callback: BaseNetCallback<in FaceCountQueryV3Model>) {
        send(api.faceCountQueryV3(body("sceneType" to sceneType)), callback)
    }

    /** Reports one liveness result of the face SDK; the reply carries the certify id and status. */
    fun faceResultV3(
        token: String?, channel: String?, sceneType: String?, orderNo: String?, success: Boolean,
        errorCode: String?, errorMsg: String?, callback: BaseNetCallback<in FaceResultV3Model>
    ) {
        send(
            api.faceResultV3(
                body(
                    "token" to token, "channel" to channel, "sceneType" to sceneType, "orderNo" to orderNo,
                    "success" to success, "errorCode" to errorCode, "errorMsg" to errorMsg
                )
            ), callback
        )
    }

    /** Ends the liveness step of a credit application; the reply is the next process node. */
    fun livingFinish(certifyId: String?, callback: BaseNetCallback<in ProcessStatusModel>) {
        send(api.livingFinish(body("certifyId" to certifyId)), callback)
    }

    /** Ends the liveness step of the hand-written real-name flow; the reply is the next process node. */
    fun finishHandCertification(certifyId: String?, callback: BaseNetCallback<in ProcessStatusModel>) {
        send(api.finishHandCertification(body("certifyId" to certifyId)), callback)
    }

    /** Hands the liveness result of the fund-channel transfer to the server. */
    fun transAfterFace(certifyId: String?, callback: BaseNetCallback<in String?>) {
        send(api.transAfterFace(body("certifyId" to certifyId)), callback)
    }

    fun idCardOcr(
        channel: String, sceneType: Int, outerOcrId: String, type: Int, frontImage: String, backImage: String,
        uploadType: String, handler: BaseNetCallback<in CertInfo>
    ) {
        send(api.idCardOcr(channel, sceneType, outerOcrId, type, frontImage, backImage, uploadType), handler)
    }

    fun idCardOcrV2(frontImage: String?, backImage: String?, sceneType: Int, handler: BaseNetCallback<in CertInfo>) {
        send(api.idCardOcrV2(body("frontImage" to frontImage, "backImage" to backImage, "sceneType" to sceneType)), handler)
    }

    fun applyPreSubmit(bizCode: String?, preSubmitData: Any?, callback: BaseNetCallback<in ForcePopContractResultModel>) {
        send(api.applyPreSubmit(body("bizCode" to bizCode, "preSubmitData" to preSubmitData)), callback)
    }

    fun queryDescription(callback: BaseNetCallback<in AuthDescription>) {
        send(api.queryDescription(body()), callback)
    }

    fun authConfirm(scene: String?, bizType: Any?, callback: BaseNetCallback<in String>) {
        send(api.authConfirm(body("scene" to scene, "bizType" to bizType)), callback)
    }

    fun supplyPageMustField(callback: BaseNetCallback<in SupplyInfoDetailModel>) {
        send(api.supplyPageMustField(body()), callback)
    }

    @JvmOverloads
    fun bindCard(
        cardNo: String?, phone: String?, fundChannelCode: String? = null, bindOrigin: Any?, source: String?,
        financeInfo: String? = null, callback: BaseNetCallback<in BindCardModel>, payPassword: String? = null
    ) {
        send(
            api.bindCard(
                body(
                    "cardNo" to cardNo, "phone" to phone, "fundChannelCode" to fundChannelCode, "bindOrigin" to bindOrigin,
                    "source" to source, "financeInfo" to financeInfo, "payPassword" to payPassword
                )
            ), callback
        )
    }

    fun bankCardOcr(requestImageId: String?, cardNo: String?, callback: BaseNetCallback<in BankCardOcrResultModel>) {
        send(api.bankCardOcr(body("requestImageId" to requestImageId, "cardNo" to cardNo)), callback)
    }

    fun getSupportBankList(fundChannelCode: String?, source: String?, callback: BaseNetCallback<in List<SupportedBankCardInfo>>) {
        send(api.getSupportBankList(body("fundChannelCode" to fundChannelCode, "source" to source)), callback)
    }

    @JvmOverloads
    fun getBankCard(fundChannelCode: String? = null, scene: String?, callback: BaseNetCallback<in BankCardListModel>) {
        send(api.getBankCard(body("fundChannelCode" to fundChannelCode, "scene" to scene)), callback)
    }

    fun confirmBind(
        authType: Any?, cardNo: String?, phone: String?, verCode: String?, authId: Any?, bindCardId: Any?,
        bankCode: String?, orderNo: String?, skuId: Any?, source: String?, financeInfo: String?,
        callback: BaseNetCallback<in ConfirmBindCardResultModel>
    ) {
        send(
            api.confirmBind(
                body(
                    "authType" to authType, "cardNo" to cardNo, "phone" to phone, "verCode" to verCode,
                    "authId" to authId, "bindCardId" to bindCardId, "bankCode" to bankCode, "orderNo" to orderNo,
                    "skuId" to skuId, "source" to source, "financeInfo" to financeInfo
                )
            ), callback
        )
    }

    fun resendSms(bindCardId: Any?, source: String?, callback: BaseNetCallback<in BindCardModel>) {
        send(api.resendSms(body("bindCardId" to bindCardId, "source" to source)), callback)
    }

    fun updateCardMobile(cardId: Any?, phone: String?, source: String?, callback: BaseNetCallback<in BindCardModel>) {
        send(api.updateCardMobile(body("cardId" to cardId, "phone" to phone, "source" to source)), callback)
    }

    fun confirmEditMobile(verCode: String?, authId: Any?, cardId: Any?, callback: BaseNetCallback<in String>) {
        send(api.confirmEditMobile(body("verCode" to verCode, "authId" to authId, "cardId" to cardId)), callback)
    }

    fun unbindBankCard(cardId: String?, callback: BaseNetCallback<in String>) {
        send(api.unbindBankCard(body("cardId" to cardId)), callback)
    }

    fun getCertifyInfo(cardId: Any?, fundChannelCode: String?, source: String?, callback: BaseNetCallback<in CertInfo>) {
        send(api.getCertifyInfo(body("cardId" to cardId, "fundChannelCode" to fundChannelCode, "source" to source)), callback)
    }

    fun ocrFinish(ocrId: String?, callback: BaseNetCallback<in OcrFinishResponseModel>) {
        send(api.ocrFinish(body("ocrId" to ocrId)), callback)
    }

    fun ocrResetZeroItem(callback: BaseNetCallback<in String>) {
        send(api.ocrResetZeroItem(body()), callback)
    }

    fun queryOcrInfo(callback: BaseNetCallback<in OcrInfoModel>) {
        send(api.queryOcrInfo(body()), callback)
    }

    fun supplyActiveSaveInfo(
        ocrId: String?, address: String?, riskInfo: Any?, baseInfo: Any?, directContract: Any?, inDirectContract: Any?,
        mergeOpen: Any?, callback: BaseNetCallback<in String>
    ) {
        send(
            api.supplyActiveSaveInfo(
                body(
                    "ocrId" to ocrId, "address" to address, "riskInfo" to riskInfo, "baseInfo" to baseInfo,
                    "directContract" to directContract, "inDirectContract" to inDirectContract, "mergeOpen" to mergeOpen
                )
            ), callback
        )
    }

    fun finishHandInfo(name: String?, certNo: String?, callback: BaseNetCallback<in FinishHandInfoModel>) {
        send(api.finishHandInfo(body("name" to name, "certNo" to certNo)), callback)
    }

    fun signAgreement(agreementGroup: String?, av: String?, callback: BaseNetCallback<in String>) {
        send(api.signAgreement(body("agreementGroup" to agreementGroup, "av" to av)), callback)
    }

    fun savePersonalInfo(baseInfo: Any?, directContract: Any?, inDirectContract: Any?, callback: BaseNetCallback<in String>) {
        send(
            api.savePersonalInfo(
                body("baseInfo" to baseInfo, "directContract" to directContract, "inDirectContract" to inDirectContract)
            ), callback
        )
    }

    fun saveAdditionalAndRiskInfo(
        riskInfo: Any?, baseInfo: Any?, contractInfo: Any?, inDirectInfo: Any?, submit: Any?, mergeOpen: Any?,
        source: Any?, confirmationDetail: Any?, passwordFreeConfirmInfo: Any?,
        callback: BaseNetCallback<in SaveAdditionalAndRiskInfoResultModel>
    ) {
        send(
            api.saveAdditionalAndRiskInfo(
                body(
                    "riskInfo" to riskInfo, "baseInfo" to baseInfo, "contractInfo" to contractInfo,
                    "inDirectInfo" to inDirectInfo, "submit" to submit, "mergeOpen" to mergeOpen, "source" to source,
                    "confirmationDetail" to confirmationDetail, "passwordFreeConfirmInfo" to passwordFreeConfirmInfo
                )
            ), callback
        )
    }

    fun supplyOcr(ocrId: String?, processId: Any?, nodeId: Any?, financeEntrance: Any?, callback: BaseNetCallback<in String>) {
        send(
            api.supplyOcr(
                body("ocrId" to ocrId, "processId" to processId, "nodeId" to nodeId, "financeEntrance" to financeEntrance)
            ), callback
        )
    }

    @JvmOverloads
    fun confirmServiceAuth(scene: String? = null, callback: BaseNetCallback<in String>) {
        send(api.confirmServiceAuth(body("scene" to scene)), callback)
    }

    fun idCardUpdate(ocrId: String?, callback: BaseNetCallback<in Any>) {
        send(api.idCardUpdate(body("ocrId" to ocrId)), callback)
    }

    fun querySupplyStatus(callback: BaseNetCallback<in QuerySupplyInfoResultModel>) {
        send(api.querySupplyStatus(body()), callback)
    }

    fun reAuthenticationInfo(payLogNum: String?, fundChannelCode: String?, callback: BaseNetCallback<in ReAuthenticationInfoModel>) {
        send(api.reAuthenticationInfo(body("payLogNum" to payLogNum, "fundChannelCode" to fundChannelCode)), callback)
    }

    fun bankCardVerify(cardId: String?, fundChannelCode: String?, callback: BaseNetCallback<in BankCardVerifyModel>) {
        send(api.bankCardVerify(body("cardId" to cardId, "fundChannelCode" to fundChannelCode)), callback)
    }

    fun bankCardVerifyConfirm(
        verCode: String?, authId: Any?, cdKey: String?, fundChannelCode: String?, callback: BaseNetCallback<in String>
    ) {
        send(
            api.bankCardVerifyConfirm(
                body("verCode" to verCode, "authId" to authId, "cdKey" to cdKey, "fundChannelCode" to fundChannelCode)
            ), callback
        )
    }

    fun threeElementAuthChangeMobile(mobile: String?, ocrId: String?, callback: BaseNetCallback<in String>) {
        send(api.threeElementAuthChangeMobile(body("mobile" to mobile, "ocrId" to ocrId)), callback)
    }

    /** Posts the action's own params, with its type and operation, to the action's URL path. */
    fun activityAction(
        apiParams: Map<String, Any?>, actionType: Any?, operationId: Any?, path: String,
        callback: BaseNetCallback<in FinancePopWindowModel>
    ) {
        val fields = apiParams.toList() + listOf("actionType" to actionType, "operationId" to operationId)
        send(api.activityAction(path, body(*fields.toTypedArray())), callback)
    }

    fun loanKeepDialog(
        pageName: String?, popType: Any?, eventDetail: Any?, popPage: String,
        callback: BaseNetCallback<in FinancePopWindowModel>
    ) {
        send(
            api.loanKeepDialog(popPage, body("pageName" to pageName, "popType" to popType, "eventDetail" to eventDetail)),
            callback
        )
    }

    fun popupExposure(scene: String?, operationId: Any?, strategyId: String?, callback: BaseNetCallback<in Any>) {
        send(api.popupExposure(body("scene" to scene, "operationId" to operationId, "strategyId" to strategyId)), callback)
    }

    fun pollRepay(repayNo: String?, queryScene: String?, callback: BaseNetCallback<in RepayResult>) {
        send(api.pollRepay(body("repayNo" to repayNo, "queryScene" to queryScene)), callback)
    }

    fun fetchRepayMinDetail(
        bizOrderNo: String?, loanApplyNo: String?, fundChannelCode: String?,
        callback: BaseNetCallback<in RepayMinDetailResultModel>
    ) {
        send(
            api.fetchRepayMinDetail(
                body("bizOrderNo" to bizOrderNo, "loanApplyNo" to loanApplyNo, "fundChannelCode" to fundChannelCode)
            ), callback
        )
    }

    fun fetchRepayMinDetailLoadMore(
        bizOrderNo: String?, loanApplyNo: String?, lastId: String?, fundChannelCode: String?,
        callback: BaseNetCallback<in RepayMinDetailLoadMoreModel>
    ) {
        send(
            api.fetchRepayMinDetailLoadMore(
                body(
                    "bizOrderNo" to bizOrderNo, "loanApplyNo" to loanApplyNo, "lastId" to lastId,
                    "fundChannelCode" to fundChannelCode
                )
            ), callback
        )
    }

    fun minimumCal(
        loanApplyNo: String?, fundLoanApplyNo: String?, bizOrderNo: String?, fundChannelCode: String?,
        partial: Boolean, repayMin: Boolean, callback: BaseNetCallback<in RepayMinRepayCal>
    ) {
        send(
            api.minimumCal(
                body(
                    "loanApplyNo" to loanApplyNo, "fundLoanApplyNo" to fundLoanApplyNo, "bizOrderNo" to bizOrderNo,
                    "fundChannelCode" to fundChannelCode, "partial" to partial, "repayMin" to repayMin
                )
            ), callback
        )
    }

    @JvmOverloads
    fun repayPreTrial(
        year: Any?, month: Any?, appId: String?, fundChannelCode: String?, billInstallmentEnabled: Any?,
        installmentSource: String? = null, repayType: Any? = null, callback: BaseNetCallback<in PreTrialResult>
    ) {
        send(
            api.repayPreTrial(
                body(
                    "year" to year, "month" to month, "appId" to appId, "fundChannelCode" to fundChannelCode,
                    "billInstallmentEnabled" to billInstallmentEnabled, "installmentSource" to installmentSource,
                    "repayType" to repayType
                )
            ), callback
        )
    }

    fun repayTrial(
        cardId: String?, year: Any?, month: Any?, appId: String?, repayAmount: Any?, fundChannelCode: String?,
        callback: BaseNetCallback<in RepayApplyResult>
    ) {
        send(
            api.repayTrial(
                body(
                    "cardId" to cardId, "year" to year, "month" to month, "appId" to appId,
                    "repayAmount" to repayAmount, "fundChannelCode" to fundChannelCode
                )
            ), callback
        )
    }

    fun repaySms(
        cardId: String?, year: Any?, month: Any?, appId: String?, fundChannelCode: String?,
        callback: BaseNetCallback<in RepayApplyResult>
    ) {
        send(
            api.repaySms(
                body("cardId" to cardId, "year" to year, "month" to month, "appId" to appId, "fundChannelCode" to fundChannelCode)
            ), callback
        )
    }

    fun repayConfirm(
        repayApplyNo: String?, verCode: String?, appId: String?, operationSeq: Any?, operation: Any?,
        callback: BaseNetCallback<in RepayConfirmResult>
    ) {
        send(
            api.repayConfirm(
                body(
                    "repayApplyNo" to repayApplyNo, "verCode" to verCode, "appId" to appId,
                    "operationSeq" to operationSeq, "operation" to operation
                )
            ), callback
        )
    }

    fun repayResultLoanInfo(repayNo: String?, callback: BaseNetCallback<out Map<*, *>>) {
        send(api.repayResultLoanInfo(body("repayNo" to repayNo)), callback)
    }

    fun getRefundList(pageIndex: Any?, lastId: Any?, isHistory: Any?, callback: BaseNetCallback<in RefundInfoList>) {
        send(api.getRefundList(body("pageIndex" to pageIndex, "lastId" to lastId, "isHistory" to isHistory)), callback)
    }

    fun getRefundDetail(
        fundLoanApplyNo: String?, refundNo: String?, fundRefundNo: String?, fundChannelCode: String?,
        callback: BaseNetCallback<in RefundDetailInfo>
    ) {
        send(
            api.getRefundDetail(
                body(
                    "fundLoanApplyNo" to fundLoanApplyNo, "refundNo" to refundNo, "fundRefundNo" to fundRefundNo,
                    "fundChannelCode" to fundChannelCode
                )
            ), callback
        )
    }

    fun preConsultBindCardPathH5(fundChannelCode: String?, productCode: String?, callback: BaseNetCallback<in ConsultBindCardPathModel>) {
        send(api.preConsultBindCardPathH5(body("fundChannelCode" to fundChannelCode, "productCode" to productCode)), callback)
    }

    fun queryApplyNodeDetails(nodeType: String?, callback: BaseNetCallback<in ApplyNodeDetailsModel>) {
        send(api.queryApplyNodeDetails(body("nodeType" to nodeType)), callback)
    }

    fun preConsultBindCardPath(
        fundChannelCode: String?, orderNo: String?, typeId: Any?, skuId: Any?, pathCode: String?,
        checkCurrentCreditPay: Any?, financeInfo: String?, callback: BaseNetCallback<in ConsultBindCardPathModel>
    ) {
        send(
            api.preConsultBindCardPath(
                body(
                    "fundChannelCode" to fundChannelCode, "orderNo" to orderNo, "typeId" to typeId, "skuId" to skuId,
                    "pathCode" to pathCode, "checkCurrentCreditPay" to checkCurrentCreditPay, "financeInfo" to financeInfo
                )
            ), callback
        )
    }

    fun preConsultBindCardPathCheckOrder(
        orderNo: String?, typeId: Any?, channel: String?, callback: BaseNetCallback<in ConsultBindCardPathModel>
    ) {
        send(api.preConsultBindCardPathCheckOrder(body("orderNo" to orderNo, "typeId" to typeId, "channel" to channel)), callback)
    }

    fun getAuthType(cardNo: String?, fundChannelCode: String?, callback: BaseNetCallback<in BindCardAuthTypeModel>) {
        send(api.getAuthType(body("cardNo" to cardNo, "fundChannelCode" to fundChannelCode)), callback)
    }

    fun accountGraduateQuery(callback: BaseNetCallback<in FinanceStudentZoneQueryResModel>) {
        send(api.accountGraduateQuery(body()), callback)
    }

    fun accountGraduateSave(
        graduateDate: String?, financeInfo: Any?, operationInfo: Any?,
        callback: BaseNetCallback<in FinanceAccountGraduateSaveResModel>
    ) {
        send(
            api.accountGraduateSave(
                body("graduateDate" to graduateDate, "financeInfo" to financeInfo, "operationInfo" to operationInfo)
            ), callback
        )
    }

    fun repayPreCheck(
        orderId: String?, loanApplyNo: String?, fundLoanApplyNo: String?, fundChannelCode: String?,
        callback: BaseNetCallback<in RepayPreCheckModel>
    ) {
        send(
            api.repayPreCheck(
                body(
                    "orderId" to orderId, "loanApplyNo" to loanApplyNo, "fundLoanApplyNo" to fundLoanApplyNo,
                    "fundChannelCode" to fundChannelCode
                )
            ), callback
        )
    }

    /** The settlement amount of an early repayment of one loan (whole loan when repayAll). */
    fun repayForwardCalculate(
        loanApplyNo: String?, fundLoanApplyNo: String?, fundChannelCode: String?, repayAll: Any?,
        callback: BaseNetCallback<in RepayForwardCalculateInfo>
    ) {
        send(
            api.repayForwardCalculate(
                body(
                    "loanApplyNo" to loanApplyNo, "fundLoanApplyNo" to fundLoanApplyNo,
                    "fundChannelCode" to fundChannelCode, "repayAll" to repayAll
                )
            ), callback
        )
    }

    fun repayForward(
        cardId: String?, loanApplyNo: String?, fundLoanApplyNo: String?, appId: String?, fundChannelCode: String?,
        repayAll: Any?, callback: BaseNetCallback<in RepayApplyResult>
    ) {
        send(
            api.repayForward(
                body(
                    "cardId" to cardId, "loanApplyNo" to loanApplyNo, "fundLoanApplyNo" to fundLoanApplyNo,
                    "appId" to appId, "fundChannelCode" to fundChannelCode, "repayAll" to repayAll
                )
            ), callback
        )
    }

    @JvmOverloads
    fun repayPreConfirm(
        year: Any?, month: Any?, fundChannelCode: String?, billInstallmentEnabled: Any? = null, partialPayment: Any? = null,
        repayMin: Any? = null, installmentNum: Any? = null, discountInfo: Any? = null,
        callback: BaseNetCallback<in RepayPreConfirmModel>
    ) {
        send(
            api.repayPreConfirm(
                body(
                    "year" to year, "month" to month, "fundChannelCode" to fundChannelCode,
                    "billInstallmentEnabled" to billInstallmentEnabled, "partialPayment" to partialPayment,
                    "repayMin" to repayMin, "installmentNum" to installmentNum, "discountInfo" to discountInfo
                )
            ), callback
        )
    }

    fun creditEnhanceConfirm(
        typeCode: String?, marketingInfo: Any?, financeEntrance: Any?, extraInfo: Any?,
        callback: BaseNetCallback<in HawkDialogModel>
    ) {
        send(
            api.creditEnhanceConfirm(
                body(
                    "typeCode" to typeCode, "marketingInfo" to marketingInfo, "financeEntrance" to financeEntrance,
                    "extraInfo" to extraInfo
                )
            ), callback
        )
    }

    @JvmOverloads
    fun fetchDslData(
        pageType: String?, financeEntrance: Any? = null, viewHandler: BaseNetCallback<in DslModel>,
        sceneType: String? = null, isFinanceMallFloating: Any? = null
    ) {
        send(
            api.fetchDslData(
                body(
                    "pageType" to pageType, "financeEntrance" to financeEntrance, "sceneType" to sceneType,
                    "isFinanceMallFloating" to isFinanceMallFloating
                )
            ), viewHandler
        )
    }

    fun getAutoStageRecordList(callback: BaseNetCallback<in AutoStageRecordListModel>) {
        send(api.getAutoStageRecordList(body()), callback)
    }

    fun cancelAutoStageReserve(callback: BaseNetCallback<in String>) {
        send(api.cancelAutoStageReserve(body()), callback)
    }

    fun cancelBillInstallment(callback: BaseNetCallback<in Any>) {
        send(api.cancelBillInstallment(body()), callback)
    }

    fun getAutoStageCurRecord(callback: BaseNetCallback<in FsAutoStageCurRecordModel>) {
        send(api.getAutoStageCurRecord(body()), callback)
    }

    @JvmOverloads
    fun confirmInstallment(
        year: Any?, month: Any?, installmentNum: Int = 0, amount: Long = 0L, fundChannelCode: String?,
        discountInfoModel: Any? = null, extraInfo: Any? = null, callback: BaseNetCallback<in RepaymentConfirmInstallmentResultModel>,
        topSource: String? = null, period: Int? = null, actualInstallmentAmount: Long? = null, discountInfo: Any? = null,
        billInstallmentPage: String? = null, repayType: Any? = null
    ) {
        send(
            api.confirmInstallment(
                body(
                    "year" to year, "month" to month, "installmentNum" to (period ?: installmentNum),
                    "amount" to (actualInstallmentAmount ?: amount), "fundChannelCode" to fundChannelCode,
                    "discountInfo" to (discountInfo ?: discountInfoModel), "extraInfo" to extraInfo,
                    "topSource" to (billInstallmentPage ?: topSource), "repayType" to repayType
                )
            ), callback
        )
    }

    @JvmOverloads
    fun installmentResult(
        installmentNo: String?, fundChannelCode: String?, repayCase: String? = null,
        callback: BaseNetCallback<in RepaymentConfirmInstallmentResultModel>
    ) {
        send(
            api.installmentResult(
                body("installmentNo" to installmentNo, "fundChannelCode" to fundChannelCode, "repayCase" to repayCase)
            ), callback
        )
    }

    fun autoBillInstallment(callback: BaseNetCallback<in AutoBillInstallmentModel>) {
        send(api.autoBillInstallment(body()), callback)
    }

    fun autoBillInstallmentSendMsg(callback: BaseNetCallback<in MessageModel>) {
        send(api.autoBillInstallmentSendMsg(body()), callback)
    }

    fun autoBillInstallmentVerifyMsg(
        validityPeriodType: Any?, installmentPeriod: Any?, verCode: String?,
        callback: BaseNetCallback<in AutoBillInstallmentResult>
    ) {
        send(
            api.autoBillInstallmentVerifyMsg(
                body("validityPeriodType" to validityPeriodType, "installmentPeriod" to installmentPeriod, "verCode" to verCode)
            ), callback
        )
    }

    fun queryCashierHalfFloorGuidePage(financeEntrance: Any?, callback: BaseNetCallback<in FsInstallmentOpenDialogModel>) {
        send(api.queryCashierHalfFloorGuidePage(body("financeEntrance" to financeEntrance)), callback)
    }

    fun getJwBanner(sceneType: Any?, callback: BaseNetCallback<in List<BannerModel>>) {
        send(api.getJwBanner(body("sceneType" to sceneType)), callback)
    }

    fun queryHistoryBankCard(
        fundChannelCode: String?, orderNo: String? = null, source: String?, callback: BaseNetCallback<in HistoryBankCardInfoModel>
    ) {
        send(api.queryHistoryBankCard(body("fundChannelCode" to fundChannelCode, "orderNo" to orderNo, "source" to source)), callback)
    }

    fun transSave(
        occupationCode: Any?, monthlyIncomeCode: Any?, educationInfoCode: Any?, contacts: Any?,
        callback: BaseNetCallback<in String>
    ) {
        send(
            api.transSave(
                body(
                    "occupationCode" to occupationCode, "monthlyIncomeCode" to monthlyIncomeCode,
                    "educationInfoCode" to educationInfoCode, "contacts" to contacts
                )
            ), callback
        )
    }

    fun transQueryProcessStatus(bizNo: String?, transScene: String?, callback: BaseNetCallback<in TransProcessStatusModel>) {
        send(api.transQueryProcessStatus(body("bizNo" to bizNo, "transScene" to transScene)), callback)
    }

    fun transOcrFinish(ocrId: String?, callback: BaseNetCallback<in String>) {
        send(api.transOcrFinish(body("ocrId" to ocrId)), callback)
    }

    fun transResult(callback: BaseNetCallback<in TransApplyResultInfo>) {
        send(api.transResult(body()), callback)
    }

    fun transUpgrade(sourceScene: String?, callback: BaseNetCallback<in TransUpGradeInfo>) {
        send(api.transUpgrade(body("sourceScene" to sourceScene)), callback)
    }
}
