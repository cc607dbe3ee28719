/*
 * Builds request parameters for cashier, bank-card binding, quick-pay, installment and risk
 * endpoints and sends each one through the BankCardApi service. Most methods make one call to the
 * inherited doRequest with the caller's ToastErrorCallback; the suspend variants instead return
 * the nullable ApiResult from CommonProductFacade.getRequest. Parameters take one of three shapes:
 * a pairsToParams map, a ParamsBuilder wrapped by JsonParamsBody.fromParams, or positional
 * arguments that must match the API method's parameter order. Several methods pick a logged-in or
 * not-logged-in endpoint by whether accessToken is empty. confirmPay and paySend also copy device
 * fields from RiskInfoFactory.create().
 */
package com.torveria.duapp.modules.pay

import api.model.JsonParamsBody
import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.addParam
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_finance_common.model.AgreementInfo
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.CommonProductFacade
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.model.pay.BindBankCardResult
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierAsynInfoModel
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel
import com.torveria.duapp.modules.du_mall_common.model.pay.ConfirmPayModel
import com.torveria.duapp.modules.du_mall_common.model.pay.InstalmentRateModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.du_mall_common.model.user.UserCertifyInfoModel
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.model.InstallmentBindCardAmountModel
import com.torveria.duapp.modules.pay.ccv2.constants.CashierSourceEnum
import com.torveria.duapp.modules.pay.ccv2.model.CashierBCPreConsultModel
import com.torveria.duapp.modules.pay.ccv2.model.CashierInstallmentConfirmDialogModel
import com.torveria.duapp.modules.pay.model.AccountDetailModel
import com.torveria.duapp.modules.pay.model.AddBankCardCertifyInfoModel
import com.torveria.duapp.modules.pay.model.AliUnSignReason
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
import com.torveria.duapp.modules.pay.util.RiskInfoFactory
import java.util.UUID

/**
 * Declares no fields, so no call here depends on state left by an earlier call. The binding
 * methods return the service's result through the callback, and the caller must pass any returned
 * values into later calls itself.
 */
object CashierPayFacade : ApiFacade() {

    /**
     * 银行卡评级
     */
    fun bcPreConsult(consultScene: String, methodCode: String? = null, orderNo: String? = null, payMethodExtraInfo: String? = null, typeId: Int? = null, amount: Long? = null, cardId:Long? = null,isCertify: Boolean? = null, callback: ToastErrorCallback<CashierBCPreConsultModel?>)  {
        // Only consultScene is required. Every optional argument goes in under its own key even
        // when null, so the null handling of pairsToParams decides what the request carries.
        val params = pairsToParams(
            "consultScene" to consultScene,
            "methodCode" to methodCode,
            "orderNo" to orderNo,
            "payMethodExtraInfo" to payMethodExtraInfo,
            "typeId" to typeId,
            "amount" to amount,
            "cardId" to cardId,
            "isCertify" to isCertify,
        )
        // The same request serves every consultScene; the server tells scenes apart by the
        // consultScene value alone.
        doRequest(getDewuJavaApi(BankCardApi::class.java).bcPreConsult(params), callback)
    }

    /**
     * 校验银行卡信息
     * @param cardNo
     */
    fun checkBankCard(cardNo: String,
                      scenes: Int? = 0,
                      bankCode: String? = "",
                      signScene: String? = "",
                      amt: Long? = null,
                      accessToken: String? = null,
                      callback: ToastErrorCallback<BankCardInfo?>) {
        // Two keys are fixed rather than taken from the caller: businessCode is DOMESTIC_BUSINESS
        // and cardSignType is DOMESTIC. signScene arrives as a String but is sent as a number.
        // Null or "" becomes 0, "3" becomes 3, and a non-numeric value such as "x" becomes null.
        val params = pairsToParams(
            "accessToken" to accessToken,
            "businessCode" to "DOMESTIC_BUSINESS",
            "cardSignType" to "DOMESTIC",
            "scenes" to scenes,
            "signScene" to if (signScene.isNullOrEmpty()) 0 else signScene.toIntOrNull(),
            "cardNo" to cardNo,
            "bankCode" to bankCode,
            "amt" to amt,
        )
        // An empty or null accessToken selects the logged-in check. Any non-empty token selects
        // checkBankCardNotLogin. Both endpoints get the identical map, token included.
        if (accessToken.isNullOrEmpty()) {
            doRequest(getDewuJavaApi(BankCardApi::class.java).checkBankCard(params), callback)
        } else {
            doRequest(getDewuJavaApi(BankCardApi::class.java).checkBankCardNotLogin(params), callback)
        }
    }
    /**
     * 获取银行卡信息
     * @param cardId
     */
    fun queryCardInfo(cardId: String, callback: ToastErrorCallback<BankCardInfo?>) {
        // let only scopes the map for the call. The map holds the single cardId key.
        pairsToParams(
            "cardId" to cardId,
        ).let {
            doRequest(getDewuJavaApi(BankCardApi::class.java).queryCardInfo(it), callback)
        }
    }
    /**
     * 查询用户绑定的信用卡详情信息
     * @param cardId
     */
    fun queryCreditCardInfo(cardId: String, callback: ToastErrorCallback<QueryBankCardInfoModel?>) {
        // Same shape as queryCardInfo but a different endpoint and result type
        // (QueryBankCardInfoModel instead of BankCardInfo).
        pairsToParams(
            "cardId" to cardId,
        ).let {
            doRequest(getDewuJavaApi(BankCardApi::class.java).queryCreditCardInfo(it), callback)
        }
    }
    /**
     * 查询账户详情
     */
    fun queryAccountDetail(callback: ToastErrorCallback<AccountDetailModel?>) {
        // The endpoint gets an empty params map rather than no body, so this call sends no
        // caller-supplied fields at all.
        pairsToParams().let {
            doRequest(getDewuJavaApi(BankCardApi::class.java).queryAccountDetail(it), callback)
        }
    }
    /**
     * 获取银行卡bin信息
     */
    fun queryCardBin(cardNo: String, callback: ToastErrorCallback<BankCardInfo?>) {
        pairsToParams(
            "cardNo" to cardNo,
        ).let {
            // The card number is sent under cardNo to getCardBin. The name differs from the
            // method's own name, so a search for queryCardBin will not find the API declaration.
            doRequest(getDewuJavaApi(BankCardApi::class.java).getCardBin(it), callback)
        }
    }
    /**
     * 查询用户已绑定和推荐绑定的银行卡列表
     */
    fun queryBoundAndRecommendBankList(callback: ToastErrorCallback<BoundAndRecommendBankModel?>) {
        pairsToParams().let {
            // Like queryAccountDetail, this passes an empty map. The server works out the user's
            // cards without any client input.
            doRequest(getDewuJavaApi(BankCardApi::class.java).queryBoundAndRecommendBankList(it), callback)
        }
    }
    /**
     * 获取收银台数据
     * @param orderNum
     */
    fun getCashierBack(
        orderNum: String,
        lastestOrderNum: String,
        displayMode: String,
        typeId: Int,
        abTest: Boolean,
        recommendDefaultPayMethod: String? = null,
        paramMap: String? = null,
        appointPayMethod:String? = null,
        cashierSource:String? = null,
        behaviorId:String? = null,
        cashierSceneType:String? = null,
        callback: ToastErrorCallback<CashierModel?>
    ) {
        // Arguments are positional, so their order must match BankCardApi.getCashier exactly.
        // Swapping two of the many String arguments would still compile but send the wrong values.
        // abTest becomes 1 or 0. The abTestMap slot is always the JSON of {"creditCard":"1"},
        // whatever the cashier source.
        doRequest(getDewuJavaApi(BankCardApi::class.java)
        .getCashier(
            orderNum,
            lastestOrderNum,
            displayMode,
            if (abTest) 1 else 0,
            typeId,
            GsonHelper.toJson(mapOf(Pair("creditCard", "1"))),
            recommendDefaultPayMethod,
            paramMap,
            appointPayMethod,
            cashierSource,
            behaviorId,
            cashierSceneType
        ), callback)
    }

    /**
     * 保存绑卡申请信息
     */
    fun saveOrderApplyInfo(
        cashierStage: String? = null,
        entrance: String? = null,
        financeInfo: String? = null,
        callback: ToastErrorCallback<Any?>
    ) {
        // All three fields are optional. Callers can save any subset, and the callback's type is
        // Any? because the result is not read as a model.
        pairsToParams(
            "cashierStage" to cashierStage,
            "entrance" to entrance,
            "financeInfo" to financeInfo
        ).let {
            doRequest(getDewuJavaApi(BankCardApi::class.java).saveOrderApplyInfo(it), callback)
        }
    }

    /**
     * 绑卡申请
     */
    fun bindBankCard(
        reqNo: String,
        cardType: Int,
        cardNo: String?,
        tel: String? = "",
        cvv2: String? = "",
        validDate: String? = "",
        name: String? = "",
        certNo: String? = "",
        scenes: Int? = 0,
        amt: Long? = null,
        bindCardSceneType: String? = "",
        routeId:String? = "",
        cardId: String? = "",
        accessToken: String? = null,
        bankCode: String? = null,
        riskToken: String? = null,
        requestScene: String? = null,
        callback: ToastErrorCallback<Any?>
    ) {
        // This map feeds three of the four branches below. It uses productCode plus a fixed
        // certType of 0, and carries riskToken. It leaves out bankCode and requestScene, which
        // only the rebuilt map at the logged-in scene branch sends.
        val params = pairsToParams(
            "reqNo" to reqNo,
            "cardType" to cardType,
            "cardNo" to cardNo,
            "tel" to tel,
            "cvv2" to cvv2,
            "validDate" to validDate,
            "name" to name,
            "certNo" to certNo,
            "scenes" to scenes,
            "amt" to amt,
            "bindCardSceneType" to bindCardSceneType,
            "routeId" to routeId,
            "cardId" to cardId,
            "productCode" to "DOMESTIC_BUSINESS",
            "accessToken" to accessToken,
            "certType" to 0,
            "riskToken" to riskToken,
        )
        // The route depends on two checks. Non-empty bindCardSceneType with a token goes to
        // bindBankCardWithRiskNotLogin. Non-empty scene without a token goes to bindBankCard with
        // a rebuilt map. Empty scene with a token goes to sendMsgAuthenticateUseIdentity. Empty
        // scene without a token goes to sendMsgAuthenticateUseLogin. Because bindCardSceneType
        // defaults to "", a caller who omits it lands in the sendMsg branches.
        if (!bindCardSceneType.isNullOrEmpty()) {
            if (!accessToken.isNullOrEmpty()) {
                doRequest(getDewuJavaApi(BankCardApi::class.java).bindBankCardWithRiskNotLogin(params), callback)
            } else {
                // The rebuilt map renames and drops fields. tel is sent as phoneNo, productCode
                // becomes businessCode plus cardSignType, and cvv2, validDate, amt, routeId and
                // certType are left out. signScene is the scene parsed to a number: "2" gives 2,
                // and a non-numeric scene gives null.
                pairsToParams(
                    "reqNo" to reqNo,
                    "cardType" to cardType,
                    "bankCode" to bankCode,
                    "businessCode" to "DOMESTIC_BUSINESS",
                    "cardSignType" to "DOMESTIC",
                    "cardNo" to cardNo,
                    "phoneNo" to tel,
                    "certNo" to certNo,
                    "name" to name,
                    "cardId" to cardId,
                    "signScene" to bindCardSceneType.toIntOrNull(),
                    "riskToken" to riskToken,
                    "scenes" to scenes,
                    "requestScene" to requestScene
                ).let {
                    // This is the one branch that sends bankCode and requestScene. Adding a field
                    // to the common map above does not reach this endpoint.
                    doRequest(getDewuJavaApi(BankCardApi::class.java).bindBankCard(it), callback)
                }
            }
        } else {
            // With no scene, the same full map goes to one of two SMS-sending endpoints, chosen
            // only by whether accessToken is empty.
            if (!accessToken.isNullOrEmpty()) {
                doRequest(getDewuJavaApi(BankCardApi::class.java).sendMsgAuthenticateUseIdentity(params), callback)
            } else {
                // Login-based SMS sending. The full map still includes accessToken, which is null
                // or empty in this branch.
                doRequest(getDewuJavaApi(BankCardApi::class.java).sendMsgAuthenticateUseLogin(params), callback)
            }
        }
    }

    /**
     * 绑卡申请
     */
    fun bindBankCardWithRisk(
        reqNo: String,
        cardType: Int,
        cardNo: String?,
        tel: String? = "",
        cvv2: String? = "",
        validDate: String? = "",
        name: String? = "",
        certNo: String? = "",
        scenes: Int? = 0,
        amt: Long? = null,
        bindCardSceneType: String? = "",
        routeId:String? = "",
        cardId: String? = "",
        accessToken: String? = null,
        behaviorId: String? = null,
        bankCode: String? = null,
        callback: ToastErrorCallback<Any?>
    ) {
        // Matches bindBankCard's map except that behaviorId takes the place of riskToken. Keep the
        // two methods in step when a key changes in either.
        val params = pairsToParams(
            "reqNo" to reqNo,
            "cardType" to cardType,
            "cardNo" to cardNo,
            "tel" to tel,
            "cvv2" to cvv2,
            "validDate" to validDate,
            "name" to name,
            "certNo" to certNo,
            "scenes" to scenes,
            "amt" to amt,
            "bindCardSceneType" to bindCardSceneType,
            "routeId" to routeId,
            "cardId" to cardId,
            "productCode" to "DOMESTIC_BUSINESS",
            "accessToken" to accessToken,
            "certType" to 0,
            "behaviorId" to behaviorId,
        )
        // Same four-way routing as bindBankCard. The one difference is that the logged-in scene
        // branch calls bindBankCardWithRisk rather than bindBankCard.
        if (!bindCardSceneType.isNullOrEmpty()) {
            if (!accessToken.isNullOrEmpty()) {
                doRequest(getDewuJavaApi(BankCardApi::class.java).bindBankCardWithRiskNotLogin(params), callback)
            } else {
                // Unlike the rebuilt map in bindBankCard, this one keeps amt. It has no riskToken,
                // requestScene or behaviorId, so behaviorId never reaches this endpoint.
                pairsToParams(
                    "reqNo" to reqNo,
                    "cardType" to cardType,
                    "bankCode" to bankCode,
                    "businessCode" to "DOMESTIC_BUSINESS",
                    "amt" to amt,
                    "cardSignType" to "DOMESTIC",
                    "cardNo" to cardNo,
                    "phoneNo" to tel,
                    "certNo" to certNo,
                    "name" to name,
                    "cardId" to cardId,
                    "signScene" to bindCardSceneType.toIntOrNull(),
                    "scenes" to scenes
                ).let {
                    // Logged-in scene branch. The not-logged-in scene branch above shares its
                    // endpoint with bindBankCard.
                    doRequest(getDewuJavaApi(BankCardApi::class.java).bindBankCardWithRisk(it), callback)
                }
            }
        } else {
            if (!accessToken.isNullOrEmpty()) {
                doRequest(getDewuJavaApi(BankCardApi::class.java).sendMsgAuthenticateUseIdentity(params), callback)
            } else {
                doRequest(getDewuJavaApi(BankCardApi::class.java).sendMsgAuthenticateUseLogin(params), callback)
            }
        }
    }

    /**
     * 绑卡，验证验证码
     */
    fun verifyBankCardCode(
        reqNo: String,
        origReqNo: String,
        verCode: String,
        cardNo: String?,
        tel: String?,
        cvv2: String? = "",
        validDate: String? = "",
        name: String? = "",
        certNo: String? = "",
        scenes: Int? = 0,
        sceneType: String?,
        orderNo: String? = null,
        accessToken: String? = null,
        userToken:String? = "",
        cardId: String? = "",
        behaviorId: String? = null,
        callback: ToastErrorCallback<BindBankCardResult?>
    ) {
        // authSceneType is "CARD_IDENTITY" only when userToken is empty and accessToken is not,
        // which is exactly the case routed to smsAuthenticateUseIdentity below. In every other
        // case the value is null.
        pairsToParams(
            "reqNo" to reqNo,
            "origReqNo" to origReqNo,
            "verCode" to verCode,
            "cardNo" to cardNo,
            "tel" to tel,
            "cvv2" to cvv2,
            "validDate" to validDate,
            "name" to name,
            "certNo" to certNo,
            "scenes" to scenes,
            "sceneType" to sceneType,
            "orderNo" to orderNo,
            "accessToken" to accessToken,
            "authSceneType" to if (userToken.isNullOrEmpty() && !accessToken.isNullOrEmpty()) "CARD_IDENTITY" else null,
            "cardId" to cardId,
            "behaviorId" to behaviorId,
        ).let {
            // A non-empty userToken selects the verify endpoints: NotLogin with an accessToken,
            // the logged-in one without. An empty userToken selects the SMS-authentication
            // endpoints, again split by accessToken. userToken defaults to "", so omitting it
            // means SMS authentication.
            if (!userToken.isNullOrEmpty()) {
                if (!accessToken.isNullOrEmpty()) {
                    doRequest(getDewuJavaApi(BankCardApi::class.java).verifyBankCardCodeNotLogin(it), callback)
                } else {
                    doRequest(getDewuJavaApi(BankCardApi::class.java).verifyBankCardCode(it), callback)
                }
            } else if (!accessToken.isNullOrEmpty()) {
                // Only in this branch is authSceneType non-null in the map built above.
                doRequest(getDewuJavaApi(BankCardApi::class.java).smsAuthenticateUseIdentity(it), callback)
            } else {
                doRequest(getDewuJavaApi(BankCardApi::class.java).smsAuthenticateUseLogin(it), callback)
            }
        }
    }

    /**
     * 接口名称 确认支付
     * @param payLogNum  支付流水号
     * @param payMethodCode  选择的支付方式
     * @param cashierSource  信用卡分期弹窗确认支付标识
     * @param virtualNo  FQL虚拟卡号
     * @param cardNo  电商信用卡cardNo
     */
    fun confirmPay(
        payLogNum: String,
        payMethodCode: String = "",
        bankCode: String = "",
        bizNo: String = "",
        cardNo: String = "",
        cashierSource: String = "",
        orderNo: String = "",
        virtualNo: String? = "",
        faceVerifyToken: String? = "",
        preConsultId: String? = null,
        extraInfo: String? = null,
        cardId: String? = null,
        smsCode: String? = null,
        behaviorId: String? = null,
        callback: ToastErrorCallback<ConfirmPayModel?>,
    ) {
        // Inside apply, uuid, macAddress and the other device fields read from the risk info just
        // created. Every missing field is sent as an empty string. paySend differs here and passes
        // null. The SMS verification of a bank-card pay (BankCardSmsVerifyCallback/Listener) sends
        // its card, code and behavior id in the request's own fields.
        RiskInfoFactory.create().apply {
            // Three arguments are overridden by their non-null counterparts. cardId fills the
            // bizNo slot, smsCode the orderNo slot, and behaviorId the extraInfo slot. For
            // example, cardId "77" with bizNo "B1" sends "77", while a null cardId sends "B1". A
            // null virtualNo becomes "", but faceVerifyToken and preConsultId are passed through
            // unchanged. The argument order must match BankCardApi.confirmPay.
            doRequest(getDewuJavaApi(BankCardApi::class.java).confirmPay(
                payLogNum,
                payMethodCode,
                bankCode,
                cardId ?: bizNo,
                cardNo,
                cashierSource,
                smsCode ?: orderNo,
                virtualNo ?: "",
                faceVerifyToken,
                preConsultId,
                behaviorId ?: extraInfo,
                uuid ?: "",
                macAddress ?: "",
                appId ?: "",
                imei ?: "",
                networkType ?: "",
                pDevice ?: "",
                inetIp ?: "",
                deviceType ?: "",
                os ?: "",
                osVersion ?: "",
                imsi ?: "",
                androidId ?: "",
                deviceOs ?: "",
                deviceOsVersion ?: "",
                model ?: "",
                usedStorage ?: "",
                totalStorage ?: "",
                screenRes ?: ""
            ), callback)
        }
    }

    /**
     * 支持信用卡分期的银行列表
     */
    fun creditSupportBankList(
        typeId: Int,
        orderNum: String,
        orderNumList: List<String>? = null,
        callback: ToastErrorCallback<CashierCreditCardListModel?>
    ) {
        // businessCode is fixed to DOMESTIC_BUSINESS. orderNumList can be null and is still passed
        // under its key.
        pairsToParams(
            "businessCode" to "DOMESTIC_BUSINESS",
            "typeId" to typeId,
            "orderNum" to orderNum,
            "orderNumList" to orderNumList
        ).let {
            doRequest(getDewuJavaApi(BankCardApi::class.java).creditSupportBankList(it), callback)
        }
    }

    /**
     * 切换支付方式后的收银台数据
     * @param orderNumList
     */
    fun fetchOBSwitchPayMethod(
        orderNumList: List<String>,
        lastestOrderNum: String,
        displayMode: String,
        typeId: Int,
        abTest: Boolean,
        recommendDefaultPayMethod: String? = null,
        paramMap: String? = null,
        appointPayMethod: String? = null,
        cashierSource: String? = null,
        behaviorId: String? = null,
        cashierSceneType: String? = null,
        callback: ToastErrorCallback<CashierModel?>,
    ) {
        // Unlike getCashierBack, this sends the order list in a map. It also varies abTestMap:
        // creditCard is "0" when cashierSource equals INSTALLMENT_DIALOG_CONFIRM's value, and "1"
        // for any other value.
        pairsToParams(
            "orderNumList" to orderNumList,
            "lastestOrderNum" to lastestOrderNum,
            "displayMode" to displayMode,
            "abTest" to if (abTest) 1 else 0,
            "recommendDefaultPayMethod" to recommendDefaultPayMethod,
            "typeId" to typeId,
            "abTestMap" to GsonHelper.toJson(mapOf(Pair("creditCard", if (cashierSource == CashierSourceEnum.INSTALLMENT_DIALOG_CONFIRM.value) "0" else "1"))),
            "paramMap" to paramMap,
            "appointPayMethod" to appointPayMethod,
            "cashierSource" to cashierSource,
            "behaviorId" to behaviorId,
            "cashierSceneType" to cashierSceneType
        ).let {
            // Both this method and getCashierBack return CashierModel, so callers can handle the
            // response the same way after a pay-method switch.
            doRequest(getDewuJavaApi(BankCardApi::class.java).obSwitchPayMethod(it), callback)
        }
    }

    /**
     * 分期绑卡
     */
    fun fetchTodoBindCardView(
        orderId: String? = null,
        callback: ToastErrorCallback<InstallmentBindCardAmountModel?>
    ) {
        // bizIdentity is read through FinancialStageKit.config. If config, bizIdentity or bizName
        // is null, "" is sent, so the key always holds a String.
        pairsToParams(
            "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName?: ""),
            "orderId" to orderId
        ).let {
            doRequest(getDewuJavaApi(BankCardApi::class.java).fetchTodoBindCardView(it), callback)
        }
    }

    /**
     * 分期试算
     * @param orderNumList
     */
    fun installmentTrail(
        orderNumList: List<String>,
        type: Int,
        paymentType: Int,
        defaultSkuId: String? = null,
        scene: String? = null,
        paramMap: Map<String, Any>? = null,
        financeInfo: String? = null,
        behaviorId: String? = null,
        callback: ToastErrorCallback<InstalmentRateModel?>
    ) {
        // paramMap is placed in the params as a Map. It is not turned into JSON here, unlike the
        // paramMap strings built in alternativePayMethodConsult and getAsynCashierInfo.
        pairsToParams(
            "orderNumList" to orderNumList,
            "type" to type,
            "paymentType" to paymentType,
            "defaultSkuId" to defaultSkuId,
            "scene" to scene,
            "paramMap" to paramMap,
            "financeInfo" to financeInfo,
            "behaviorId" to behaviorId
        ).let {
            // The response is the same InstalmentRateModel that getRate returns, so both feed the
            // same rate display.
            doRequest(getDewuJavaApi(BankCardApi::class.java).installmentTrail(it), callback)
        }
    }
    /**
     * 分期费率
     */
    fun getRate(
        amount: Long?,
        typeId: Int?,
        orderNum: String?,
        paymentType: Int?,
        cashierSource: String?,
        behaviorId: String?,
        scene: String?,
        financeInfo: String? = null,
        callback: ToastErrorCallback<InstalmentRateModel?>
    ) {
        // All eight values are positional and nullable, and their order must match
        // BankCardApi.getRate.
        doRequest(getDewuJavaApi(BankCardApi::class.java).getRate(amount, typeId, orderNum, paymentType, cashierSource, behaviorId, scene, financeInfo), callback)
    }

    /**
     * 风控开通渠道
     *  @param payMethodCode 支付方式code
     *  @param typeId 业务类型
     */
     fun alternativePayMethodConsult(bizNo: String, lastestOrderNum: String?=null, stage: String, payMethodCode: String, typeId: Int, cashierSource: String? = null, financeInfo: String? = null, behaviorId: String? = null, tradeDefaultPayMethodCode: String? = null, cashierSceneType: String? = null, preLoadFlag: Boolean, installAliPay: Int = 0, installWechat: Int = 0, installDouyin: Int = 0, callback: ToastErrorCallback<CashierCancelPayDialogModel>) {
        // Two fields are sent as JSON strings rather than nested objects. extraInfo holds only
        // financeInfo. paramMap holds the default pay-method code and the three install flags,
        // which default to 0.
        doRequest(getDewuJavaApi(BankCardApi::class.java).alternativePayMethodConsult(
            pairsToParams(
                "bizNo" to bizNo,
                "lastestOrderNum" to lastestOrderNum,
                "stage" to stage,
                "payMethodCode" to payMethodCode,
                "typeId" to typeId,
                "cashierSource" to cashierSource,
                "extraInfo" to GsonHelper.toJson(mapOf("financeInfo" to financeInfo)),
                "behaviorId" to behaviorId,
                "preLoadFlag" to preLoadFlag,
                "paramMap" to GsonHelper.toJson(mapOf(
                    "tradeDefaultPayMethodCode" to tradeDefaultPayMethodCode,
                    "installAliPay" to installAliPay,
                    "installWechat" to installWechat,
                    "installDouyin" to installDouyin,
                )),
                "cashierSceneType" to cashierSceneType
            )
        ), callback)
    }
    /**
     * Suspend twin of the callback version above, with the same keys and JSON strings. It returns
     * the nullable ApiResult from CommonProductFacade.getRequest instead of calling a callback.
     * Change both methods together when a key changes.
     */
    suspend fun alternativePayMethodConsult(
        bizNo: String,
        lastestOrderNum: String?=null,
        stage: String,
        payMethodCode: String,
        typeId: Int,
        cashierSource: String? = null,
        financeInfo: String? = null,
        behaviorId: String? = null,
        tradeDefaultPayMethodCode: String? = null,
        cashierSceneType: String? = null,
        preLoadFlag: Boolean,
        installAliPay: Int = 0,
        installWechat: Int = 0,
        installDouyin: Int = 0
    ): ApiResult<CashierCancelPayDialogModel>? {
        return CommonProductFacade.getRequest(getDewuJavaApi(BankCardApi::class.java).alternativePayMethodConsult(
            pairsToParams(
                "bizNo" to bizNo,
                "lastestOrderNum" to lastestOrderNum,
                "stage" to stage,
                "payMethodCode" to payMethodCode,
                "typeId" to typeId,
                "cashierSource" to cashierSource,
                "extraInfo" to GsonHelper.toJson(mapOf("financeInfo" to financeInfo)),
                "behaviorId" to behaviorId,
                "preLoadFlag" to preLoadFlag,
                "paramMap" to GsonHelper.toJson(mapOf(
                    "tradeDefaultPayMethodCode" to tradeDefaultPayMethodCode,
                    "installAliPay" to installAliPay,
                    "installWechat" to installWechat,
                    "installDouyin" to installDouyin,
                )),
                "cashierSceneType" to cashierSceneType
            )
        ), true)
    }

    /**
     *   风控视图展示
     *  @param stage  风控阶段
     */
    fun alternativePayMethodLog(bizNo: String, stage: String, payMethodCode: String, originPayMethodCode: String, cashierSource: String? = null,  discountContent: String?, mktActType: String?, callback: ToastErrorCallback<Any>) {
        // extraInfo keeps only non-empty values. With cashierSource null and discountContent "",
        // the JSON has just originPayMethodCode and mktActType, and each of those is dropped too
        // if it is empty.
        doRequest(getDewuJavaApi(BankCardApi::class.java).alternativePayMethodLog(
            pairsToParams(
                "bizNo" to bizNo,
                "stage" to stage,
                "payMethodCode" to payMethodCode,
                "extraInfo" to GsonHelper.toJson(mapOf(
                    "originPayMethodCode" to originPayMethodCode,
                    "cashierSource" to cashierSource,
                    "discountContent" to discountContent,
                    "mktActType" to mktActType
                ).filterValues { !it.isNullOrEmpty() }),
            )
        ), callback)
    }
    /**
     * 协议列表
     */
    fun agreementList(callback: ToastErrorCallback<List<AgreementInfo>>) {
        // Takes no parameters. The list comes back as List<AgreementInfo> rather than a wrapper
        // model.
        doRequest(getDewuJavaApi(BankCardApi::class.java).agreementList(), callback)
    }
    /**
     * 获取收银台异步信息
     * @param orderNumList
     */
    fun getAsynCashierInfo(
        orderNumList: List<String>,
        typeId: Int,
        cashierSource: String? = null,
        tradeDefaultPayMethodCode: String? = null,
        cashierSceneType: String? = null,
        callback: ToastErrorCallback<CashierAsynInfoModel?>
    ) {
        // paramMap is a JSON string with a single key, tradeDefaultPayMethodCode. orderNumList is
        // required here but nullable in creditSupportBankList.
        pairsToParams(
            "orderNumList" to orderNumList,
            "typeId" to typeId,
            "cashierSource" to cashierSource,
            "paramMap" to GsonHelper.toJson(mapOf(
                "tradeDefaultPayMethodCode" to tradeDefaultPayMethodCode
            )),
            "cashierSceneType" to cashierSceneType
        ).let {
            doRequest(getDewuJavaApi(BankCardApi::class.java).getAsynCashierInfo(it), callback)
        }
    }

    /**
     * 快捷绑卡链接查询
     */
    fun queryQuickBindCardUrl(
        reqNo: String,
        cardType: String?,
        bankCode: String,
        bankName: String,
        orderNo: String? = null,
        cardNo: String? = null,
        tel: String? = null,
        riskToken: String? = null,
        agreementType: String? = null,
        extraInfo: String? = null,
        bankRouteBusinessScene: String? = null,
        behaviorId: String? = null,
        businessCode: String? = null,
        callback: ToastErrorCallback<QuickBindUrlModel?>) {
        // cardType is parsed to a number: "1" gives 1, and null or non-numeric text gives null.
        // tel is sent twice, as tel and as phoneNo. signScene is fixed to 0 and cardSignType to
        // QUICK_BIND.
        pairsToParams(
            "reqNo" to reqNo,
            "cardType" to cardType?.toIntOrNull(),
            "bankCode" to bankCode,
            "bankName" to bankName,
            "orderNo" to orderNo,
            "cardNo" to cardNo,
            "tel" to tel,
            "phoneNo" to tel,
            "riskToken" to riskToken,
            "agreementType" to agreementType,
            "extraInfo" to extraInfo,
            "bankRouteBusinessScene" to bankRouteBusinessScene,
            "behaviorId" to behaviorId,
            "signScene" to 0,
            "cardSignType" to "QUICK_BIND",
            "businessCode" to businessCode
        ).let {
            doRequest(getDewuJavaApi(BankCardApi::class.java).queryQuickBindCardUrl(it), callback)
        }
    }

    /**
     * 发送验证码
     * @param telNo
     * @param smsType
     */
    fun sendSms(telNo: String, smsType: Int, callback: ToastErrorCallback<SMSResultModel?>) {
        // Phone number and SMS type are positional arguments, not a map.
        doRequest(getDewuJavaApi(BankCardApi::class.java).sendSms(telNo, smsType), callback)
    }

    /**
     * 解绑银行卡接口
     * @param signRelateInfoIdList
     * @param tradePassword
     */
    fun unbindBankCard(signRelateInfoIdList: List<Long>, tradePassword: String, callback: ToastErrorCallback<Any>) {
        // Each call makes a new reqNo: a random UUID with its hyphens removed, leaving 32 hex
        // characters. A retry through this method therefore never reuses the previous request
        // number.
        doRequest(getDewuJavaApi(BankCardApi::class.java).unbindBankCardNew(pairsToParams(
            "signRelateInfoIdList" to signRelateInfoIdList,
            "tradePassword" to tradePassword,
            "reqNo" to UUID.randomUUID().toString().replace("-", ""),
        )), callback)
    }

    /**
     * 解约支付宝免密支付V2
     * @param signScene
     * @param businessCode
     */
    fun unSignAliPassFreePayV2(businessCode: String, signScene: String?, reason: AliUnSignReason?, callback: ToastErrorCallback<String?>) {
        // Builds a JSON body. The unSignReason key is added only when reason is non-null, so
        // without a reason the key is absent rather than null.
        ParamsBuilder.newParams().apply {
            addParams(mapOf("signScene" to signScene, "businessCode" to businessCode))
            if (reason != null) {
                addParams("unSignReason", reason)
            }
        }.let {
            doRequest(getDewuJavaApi(BankCardApi::class.java).unSignAliPassFreePayV2(JsonParamsBody.fromParams(it)), callback)
        }
    }

    /**
     * 解约原因获取
     */
    fun unSignAliPassFreePayReason(callback: ToastErrorCallback<AliUnSignReasonModel?>) {
        // The empty map is still sent as the request argument.
        doRequest(getDewuJavaApi(BankCardApi::class.java).unSignAliPassFreePayReason(pairsToParams()), callback)
    }


    /**
     *  查询快捷支付设置详情
     */
    fun getQuickPaySettingDetail(callback: ToastErrorCallback<QuickPaySettingModel?>) {
        // Same empty-map pattern as unSignAliPassFreePayReason.
        doRequest(getDewuJavaApi(BankCardApi::class.java).getQuickPaySettingDetail(pairsToParams()), callback)
    }

    /**
     *  赏金分期弹窗信息
     */
    fun bountyCashier(orderNum: String, typeId: Int, recommendDefaultPayMethod: String? = null, paramMap: String? = null, cashierSource: String? = null, behaviorId: String? = null, financeInfo: String? = null, callback: ToastErrorCallback<CashierInstallmentConfirmDialogModel?>) {
        // abTest is fixed to 1 here, unlike getCashierBack, which passes the caller's flag.
        // abTestMap follows the same INSTALLMENT_DIALOG_CONFIRM rule as fetchOBSwitchPayMethod.
        doRequest(getDewuJavaApi(BankCardApi::class.java).bountyCashier(
            pairsToParams(
                "orderNum" to orderNum,
                "abTest" to 1,
                "typeId" to typeId,
                "recommendDefaultPayMethod" to recommendDefaultPayMethod,
                "abTestMap" to GsonHelper.toJson(mapOf(Pair("creditCard", if (cashierSource == CashierSourceEnum.INSTALLMENT_DIALOG_CONFIRM.value) "0" else "1"))),
                "paramMap" to paramMap,
                "cashierSource" to cashierSource,
                "behaviorId" to behaviorId,
                "financeInfo" to financeInfo
            )
        ), callback)
    }

    /**
     *  校验快捷支付验证
     */
    fun checkQuickPayVerify(verifyToken: String, callback: ToastErrorCallback<String?>) {
        // verifyToken is the only field, and the result comes back as a String? rather than a
        // model.
        doRequest(getDewuJavaApi(BankCardApi::class.java).checkQuickPayVerify(
            pairsToParams(
                "verifyToken" to verifyToken
            )
        ), callback)
    }

    /**
     *  开通快捷支付
     */
    fun openQuickPay(password: String, payLogNum: String? = null, bankCardToken:String? = null, callback: ToastErrorCallback<OpenQuickPayResultModel?>) {
        // payLogNum and bankCardToken are optional, so quick pay can be opened without an attached
        // payment.
        doRequest(getDewuJavaApi(BankCardApi::class.java).openQuickPay(pairsToParams(
            "password" to password,
            "payLogNum" to payLogNum,
            "bankCardToken" to bankCardToken
        )), callback)
    }

    /**
     * 接口名称 检查用户是否设置过快捷支付
     */
    fun checkCardCount(callback: ToastErrorCallback<String?>) {
        // No request body. The answer is a String? passed to the callback.
        doRequest(getDewuJavaApi(BankCardApi::class.java).checkCardCount(), callback)
    }

    /**
     * 人脸识别数据上报
     * @param certifyId
     */
    fun uploadFQLFaceInfo(bizIdentity: String, certifyId: String, callback: ToastErrorCallback<String?>) {
        // Sends bizIdentity and certifyId as a JSON body built from a ParamsBuilder, not a
        // pairsToParams map.
        ParamsBuilder.newParams().apply {
            addParams(mapOf("bizIdentity" to bizIdentity, "certifyId" to certifyId))
        }.let {
            doRequest(getDewuJavaApi(BankCardApi::class.java).uploadFQLFace(JsonParamsBody.fromParams(it)), callback)
        }
    }

    /**
     * 人脸识别数据上报
     * payLogNum 为空时传空字符串
     */
    fun upload360FaceInfo(payLogNum: String? ,skuId: String, verifyToken: String, certifyId: String, jwVerifyType: Int, callback: ToastErrorCallback<ConfirmPayModel?>) {

        // payLogNum is the only field given a fallback here. The other four are non-null by
        // signature. The result is a ConfirmPayModel returned by the checkRiskPay endpoint.
        ParamsBuilder.newParams().apply {
            addParams(mapOf("payLogNum" to (payLogNum ?: ""),
                "skuId" to skuId,
                "verifyToken" to verifyToken,
                "certifyId" to certifyId,
                "jwVerifyType" to jwVerifyType))
        }.let {
            doRequest(getDewuJavaApi(BankCardApi::class.java).checkRiskPay(JsonParamsBody.fromParams(it)), callback)
        }
    }

    /**
     * 校验提现密码
     */
    fun verifyWithdrawPassword(password: String, callback: ToastErrorCallback<String>) {
        // The password is passed positionally to the API method, not wrapped in a params body.
        doRequest(getDewuJavaApi(BankCardApi::class.java).verifyWithdrawPassword(password), callback)
    }

    /**
     * 解绑提现账户的银行卡
     * @param password
     */
    fun unBindCashAccountBankCard(password: String, callback: ToastErrorCallback<String>) {
        // Fills a fresh ParamsBuilder with the single password entry. This is a different endpoint
        // from unbindBankCard, which calls unbindBankCardNew.
        addParam("password", password, ParamsBuilder.newParams()).let {
            doRequest(getDewuJavaApi(BankCardApi::class.java).unbindBankCard(JsonParamsBody.fromParams(it)), callback)
        }
    }

    /**
     * 注销授权账户
     * @param password
     */
    fun cancelAuthAccount(password: String, callback: ToastErrorCallback<String>) {
        // accountType is fixed to 0 next to the password. addParams is chained directly because
        // its result is used as the builder.
        ParamsBuilder.newParams().addParams(mapOf("password" to password, "accountType" to 0)).let {
            doRequest(getDewuJavaApi(BankCardApi::class.java).cancelAuthAccount(JsonParamsBody.fromParams(it)), callback)
        }
    }

    /**
     * 查询快捷支付信息
     */
    fun getAgreementInfo(type: String?, callback: ToastErrorCallback<QuickPayInfoModel?>) {
        // type is nullable and is passed under its key even when null.
        pairsToParams(
            "type" to type
        ).let {
            doRequest(getDewuJavaApi(BankCardApi::class.java).getOpenQuickPayInfo(it), callback)
        }
    }


    /**
     * 交易中心-待支付绑卡提交鉴权入参
     */
    fun applyAuthBind(
        verifyToken: String,
        userType: String? = null,
        userToken:String? = null,
        telNo: String,
        cardNo: String,
        callback: ToastErrorCallback<ApplyAuthBindResultModel?>
    ) {
        // verifyToken, telNo and cardNo are required. userType and userToken are optional.
        val params = pairsToParams(
            "telNo" to telNo,
            "cardNo" to cardNo,
            "userType" to userType,
            "verifyToken" to verifyToken,
            "userToken" to userToken,
        )
        doRequest(getDewuJavaApi(BankCardApi::class.java).applyAuthBind(params), callback)
    }

    /**
     * 交易中心-鉴权,确认绑定
     */
    fun confirmAuthSms(oriReqNo: String, smsVerifyCode: String, callback: ToastErrorCallback<ConfirmAuthSmsResultModel?>) {
        // oriReqNo ties this confirmation to an earlier authentication request, and the caller
        // must supply it.
        pairsToParams(
            "oriReqNo" to oriReqNo,
            "smsVerifyCode" to smsVerifyCode,
        ).let {
            doRequest(getDewuJavaApi(BankCardApi::class.java).confirmAuthSms(it), callback)
        }
    }

    /**
     * 关闭交易
     * @param payLogNum  支付流水号
     */
    fun tradeClose(
        payLogNum: String, callback: ToastErrorCallback<Any>
    ) {
        // Like unBindCashAccountBankCard, this builds a one-entry JSON body with addParam.
        addParam("payLogNum", payLogNum, ParamsBuilder.newParams()).let {
            doRequest(getDewuJavaApi(BankCardApi::class.java).tradeClose(JsonParamsBody.fromParams(it)), callback)
        }
    }

    /**
     * 关闭快捷支付
     */
    fun closeQuickPay(
        callback: ToastErrorCallback<String>
    ) {
        // Closing quick pay is an update to its configuration with status 0. It shares the
        // updateQuickPayConf endpoint with the methods below.
        pairsToParams(
            "status" to 0,
        ).let {
            doRequest(getDewuJavaApi(BankCardApi::class.java).updateQuickPayConf(it), callback)
        }
    }

    /**
     * 关闭快捷支付
     */
    suspend fun closeQuickPay(): ApiResult<String>? {
        // Suspend twin of the callback closeQuickPay, with the same single status key.
        val params = pairsToParams(
            "status" to 0,
        )
        return CommonProductFacade.getRequest(getDewuJavaApi(BankCardApi::class.java).updateQuickPayConf(params), true)
    }

    /**
     * 修改快捷支付 payMode：0-先支付后确认;1-先确认后支付
     */
    suspend fun updateQuickPayConf(payMode: Int?, customOrder: String?
    ): ApiResult<String>? {
        // Sends payMode and customOrder with no status key, so this call changes settings without
        // closing quick pay. Nullable values are still passed under their keys.
        val params = pairsToParams(
            "payMode" to payMode,
            "customOrder" to customOrder,
        )
        return CommonProductFacade.getRequest(getDewuJavaApi(BankCardApi::class.java).updateQuickPayConf(params), true)
    }

    /**
     * 发起支付
     * @param typeId 业务类型
     * @param paymentType 支付类型
     * @param payLogNum 支付流水号
     * @param orderNum 订单号
     * @param payMode 支付方式
     * @param password
     * @param payChannel 支付渠道，5 时附带设备风控信息
     * @param amount 需要支付的金额 单位：分
     * @param preConsultId 评分
     * @param cardId 绑定银行卡的id
     * @param bizType 业务类型
     * @param isSupportFace 是否支持人脸识别
     * @param supportBioType 指纹是否支持 1是 0否
     */
    fun paySend(typeId: Int, paymentType: Int, orderNum: String, payChannel: Int, payMode: Int, password: String? = null, amount: Long? = null, cardId: String? = null, payLogNum: String? = null, bizType: Int = 0, isCertify: Boolean? = null, isSupportFace: Boolean? = null, isAgreement: Boolean? = null, virtualNo: String? = null, authToken: String? = null, preConsultId: String? = null, faceVerifyToken:String? = null, supportBioType: Int? = null, pageSource: String? = null, cashierSource: String? = null, extraInfo: String? = null,
                fromAlternativePop: String? = null,
                alternativePopType: String? = null,
                installAliPay: Int = 0,
                installWechat: Int = 0,
                installDouyin: Int = 0, callback: ToastErrorCallback<PaySendModel?>) {

        // When payChannel is not 5, riskModel is null and every device argument below is null.
        // That differs from confirmPay, which sends "" for missing device fields.
        val riskModel = if (payChannel == 5) RiskInfoFactory.create() else null
        // Booleans become 1 or null: true gives 1, and false or null gives null, so false is never
        // sent as 0. The first JSON string always carries creditCard "1" and os "Android" plus
        // virtualNo. The second bundles the consult, face, bio, source, alternative-pop and
        // install fields. All arguments are positional and must match BankCardApi.paySend.
        doRequest(getDewuJavaApi(BankCardApi::class.java).paySend(
            typeId, paymentType, orderNum, payChannel, payMode, password, amount, cardId, payLogNum,
            bizType, if (isCertify == true) 1 else null, if (isSupportFace == true) 1 else null, if (isAgreement == true) 1 else null,
            riskModel?.uuid,
            riskModel?.macAddress,
            riskModel?.appId,
            riskModel?.imei,
            riskModel?.networkType,
            riskModel?.pDevice,
            riskModel?.inetIp,
            riskModel?.deviceType,
            riskModel?.os,
            riskModel?.osVersion,
            riskModel?.imsi,
            riskModel?.androidId,
            riskModel?.deviceOs,
            riskModel?.deviceOsVersion,
            riskModel?.model,
            riskModel?.usedStorage,
            riskModel?.totalStorage,
            riskModel?.screenRes, GsonHelper.toJson(mapOf("creditCard" to "1", "os" to "Android", "virtualNo" to virtualNo)), authToken,
            GsonHelper.toJson(mapOf("preConsultId" to preConsultId, "faceVerifyToken" to faceVerifyToken, "supportBioType" to supportBioType, "cashierSource" to cashierSource, "fromAlternativePop" to fromAlternativePop, "alternativePopType" to alternativePopType, "installAliPay" to installAliPay, "installWechat" to installWechat, "installDouyin" to installDouyin)), pageSource, extraInfo
        ), callback)
    }

    /**
     * 查询实名认证接口
     * @param agreementType 协议类型
     */
    fun paymentCertifyInfo(agreementType: String? = null, callback: ToastErrorCallback<AddBankCardCertifyInfoModel?>) {
        // agreementType defaults to null and is still passed under its key.
        pairsToParams(
            "agreementType" to agreementType
        ).let {
            doRequest(getDewuJavaApi(BankCardApi::class.java).paymentCertifyInfo(it), callback)
        }
    }

    /**
     * 查询卡信息
     * @param cardId 银行卡Id
     * @param agreementType 协议类型
     */
    fun paymentQueryCardInfo(cardId: String, agreementType: String, callback: ToastErrorCallback<QueryBankCardInfoModel?>) {
        // Both fields are required. This is a different endpoint from queryCreditCardInfo, though
        // both return QueryBankCardInfoModel.
        pairsToParams(
            "cardId" to cardId,
            "agreementType" to agreementType
        ).let {
            doRequest(getDewuJavaApi(BankCardApi::class.java).paymentQueryCardInfo(it), callback)
        }
    }

    /**
     * 查询用户认证信息
     */
    fun getUserCertifyInfo(callback: ToastErrorCallback<UserCertifyInfoModel?>, accessToken: String? = null) {
        // callback comes first here and accessToken is last. An empty token calls the logged-in
        // endpoint with no body. A non-empty token sends it in a JSON body to
        // getUserCertifyInfoNotLogin.
        if (accessToken.isNullOrEmpty()) {
            doRequest(getDewuJavaApi(BankCardApi::class.java).getUserCertifyInfo(), callback)
        } else {
            addParam("accessToken", accessToken, ParamsBuilder.newParams()).let {
                doRequest(getDewuJavaApi(BankCardApi::class.java).getUserCertifyInfoNotLogin(JsonParamsBody.fromParams(it)), callback)
            }
        }
    }

    /**
     * 查询快捷绑卡支持的银行列表
     * @param tongLianFlag 为 true 且未传 agreementType 时使用通联协议
     */
    fun queryQuickBindSupportBankList(
        agreementType: String? = null,
        typeId: Int? = null,
        orderNum: String? = null,
        tongLianFlag: Boolean? = false,
        source: String? = null,
        bankRouteBusinessScene: String? = null,
        callback: ToastErrorCallback<QuickBindSupportBankModel?>
    ) {
         // businessCode is fixed to QUICK_BIND_CARD_BUSINESS. A non-empty agreementType always
         // wins. The flag also sets cardType to "1" independently, so agreementType "X" with the
         // flag true sends agreementType "X" and cardType "1".
         pairsToParams(
             "businessCode" to "QUICK_BIND_CARD_BUSINESS",
             "agreementType" to if (agreementType.isNullOrEmpty()) {
                 if (tongLianFlag == true) {
                     "TONG_LIAN_AGREEMENT_BIND"
                 } else {
                     null
                 }
             } else {
                 agreementType
             },
             "cardType" to if(tongLianFlag == true) "1" else null,
             "typeId" to typeId,
             "source" to source,
             "bankRouteBusinessScene" to bankRouteBusinessScene,
             "orderNum" to orderNum
        ).let {
             // typeId, source, bankRouteBusinessScene and orderNum are passed through unchanged,
             // nulls included.
             doRequest(getDewuJavaApi(BankCardApi::class.java).queryQuickBindSupportBankList(it), callback)
         }
     }

    /**
     * 验风控结果
     * @param verifyToken 风控主键
     * @param riskToken 风控token
     * @param scene 风控场景
     * @param bizNo 订单号
     */
    fun verifyRisk(bizNo: String, scene: Int, verifyToken: String, riskToken: String? = null, callback: ToastErrorCallback<String>) {
        // Positional arguments in the order bizNo, scene, verifyToken, riskToken. riskToken may be
        // null.
        doRequest(getDewuJavaApi(BankCardApi::class.java).verifyRisk(bizNo, scene, verifyToken, riskToken), callback)
    }

    /**
     * bizIdentity uses the same FinancialStageKit.config fallback to "" as fetchTodoBindCardView.
     * paymentType is a String here, while installmentTrail takes an Int.
     */
    fun enableAccountDisableStatus(orderNumList:List<String>?, paymentType:String?, amount: Long?, callback: ToastErrorCallback<Any?>) {
        pairsToParams(
            "orderNumList" to orderNumList,
            "paymentType" to paymentType,
            "amount" to amount,
            "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName?: ""),
        ).let {
            doRequest(getDewuJavaApi(BankCardApi::class.java).enableAccountDisableStatus(it), callback)
        }
    }

    /**
     * Takes no input from the caller. The token arrives as a String? through the callback.
     */
    fun getLiveDetectToken(callback: ToastErrorCallback<String?>) {
        doRequest(getDewuJavaApi(BankCardApi::class.java).getLiveDetectToken(""), callback)
    }
}
