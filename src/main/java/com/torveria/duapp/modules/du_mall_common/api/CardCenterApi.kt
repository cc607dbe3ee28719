/*
 * Sends card-center and pay-setting requests: signing link, sign status, unsigning link,
 * pay-result polling, default pay method, biometric guide report and biometric free-password
 * on/off. Each method packs its arguments into a map with pairsToParams under fixed keys, builds
 * the call from the MCPayApi service given by getDewuJavaApi, and passes it with the caller's
 * ToastErrorCallback to doRequest, which delivers the result. No state is kept, so the calls need
 * no particular order.
 */
package com.torveria.duapp.modules.du_mall_common.api

import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.modules.du_mall_common.model.pay.CardCenterSignModel
import com.torveria.duapp.modules.du_mall_common.model.pay.CardCenterSignStatusModel
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierBioPayOpenModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultModel

/**
 * Extends ApiFacade to use its getDewuJavaApi and doRequest; as an object it is one shared
 * instance with no fields.
 */
object CardCenterApi: ApiFacade() {

    /**
     * 获取卡中心签约链接
     * @param businessCode desc  业务码，与signScene配合使用
     * @param signScene desc  签约场景
     * @param backUrl desc  返回地址
     */
    fun fetchCardCenterSign(
        amount: Long? = null,
        businessCode: String,
        signScene: Int,
        backUrl: String? = null,
        cancelUrl: String? = null,
        source: String? = null,
        feature: String? = null,
        callback: ToastErrorCallback<CardCenterSignModel>,
    ) {
        // Only businessCode and signScene are required; amount and the URLs default to null, and
        // what pairsToParams does with null values decides whether those keys reach the server.
        val request = getDewuJavaApi(MCPayApi::class.java).fetchCardCenterSign(
            pairsToParams(
                "amount" to amount,
                "businessCode" to businessCode,
                "signScene" to signScene,
                "backUrl" to backUrl,
                "cancelUrl" to cancelUrl,
                "source" to source,
                "feature" to feature
            )
        )
        // doRequest runs the prepared call and reports to callback; nothing is returned to the
        // caller.
        doRequest(request, callback)
    }

    /**
     * 查询当前用户卡中心签约状态
     * @param businessCode desc  业务码，与signScene配合使用
     * @param signScene desc  签约场景
     * @param source desc  来源
     */
    fun fetchCardCenterSignStatus(
        businessCode: String,
        signScene: Int,
        queryState: String? = "sign",
        source: String? = null,
        viewHandler: ToastErrorCallback<CardCenterSignStatusModel>,
    ) {
        // queryState defaults to "sign", so omitting it asks for the sign state, while passing
        // null explicitly replaces that default.
        val request = getDewuJavaApi(MCPayApi::class.java).fetchCardCenterSignStatus(
            pairsToParams(
                "businessCode" to businessCode,
                "signScene" to signScene,
                "queryState" to queryState,
                "source" to source,
            )
        )
        doRequest(request, viewHandler)
    }

    /**
     * 获取卡中心解约链接
     * @param businessCode desc  业务码，与signScene配合使用
     * @param signScene desc  签约场景
     * @param source desc  来源
     */
    fun fetchCardCenterUnSign(
        businessCode: String = "SETTLE_BUSINESS",
        signScene: Int = 8,
        source: String? = null,
        viewHandler: ToastErrorCallback<String>,
    ) {
        // With no arguments this unsigns for businessCode SETTLE_BUSINESS and signScene 8; callers
        // in any other scene must pass both.
        val request = getDewuJavaApi(MCPayApi::class.java).fetchCardCenterUnSign(
            pairsToParams(
                "businessCode" to businessCode,
                "signScene" to signScene,
                "source" to source
            )
        )
        doRequest(request, viewHandler)
    }

    /**
     * 轮询支付结果
     */
    fun pollPayResult(payLogNum: String?, callback: ToastErrorCallback<PayResultModel?>) {
        // payLogNum may be null and is handed to pairsToParams as given; each call sends one
        // request, so repeating it to poll is up to the caller.
        val request = getDewuJavaApi(MCPayApi::class.java).pollPayResult(
            pairsToParams(
                "payLogNum" to payLogNum
            )
        )
        // The callback is typed PayResultModel?, so a success may deliver null and the caller must
        // handle that.
        doRequest(request, callback)
    }

    /**
     * 设置用户默认支付方式
     */
    fun setUserDefaultPayMethod(methodCode: String, callback: ToastErrorCallback<Any?>) {
        val request = getDewuJavaApi(MCPayApi::class.java).setUserDefaultPayMethod(
            pairsToParams(
                "methodCode" to methodCode
            )
        )
        doRequest(request, callback)
    }

    /**
     * 生物支付引导上报
     */
    fun bioPayGuideUpload(bizType:String? = null, bizNo:String? = null, extraInfo:String? = null, callback: ToastErrorCallback<Any>) {
        // Here the parameter map is built first and doRequest and getDewuJavaApi are reached
        // through ApiFacade by name rather than as inherited members.
        val params = pairsToParams(
            "bizType" to bizType,
            "bizNo" to bizNo,
            "extraInfo" to extraInfo,
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MCPayApi::class.java).bioPayGuideUpload(params),
            callback
        )
    }

    /**
     * 开启 关闭 指纹免密 支付
     * @param verifyCode 验证码
     * @param certifyId 免密 certifyId
     * @param password 支付密码（可选）
     * @param open 是否开启免密支付
     * @param sceneType 验证场景
     * @param supportBioType 免密类型
     * @param payLogNum 支付流水号
     * @param biometricToken 生物识别token
     */
    fun duBioPaySave(verifyCode: String? = null, certifyId: String? = null, password: String? = null,
                     open: Boolean? = null, sceneType: String? = null, supportBioType: Int? = null,
                     payLogNum: String? = null, biometricToken: String? = null, callback: ToastErrorCallback<CashierBioPayOpenModel>) {
        // Every field is optional, so one call serves both opening and closing: open carries the
        // choice, and the other values are included as the caller supplies them.
        val params = pairsToParams(
            "verifyCode" to verifyCode,
            "certifyId" to certifyId,
            "password" to password,
            "open" to open,
            "sceneType" to sceneType,
            "supportBioType" to supportBioType,
            "payLogNum" to payLogNum,
            "biometricToken" to biometricToken
        )
        // On success callback receives a CashierBioPayOpenModel.
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(MCPayApi::class.java).duBioPaySave(params),
            callback
        )
    }
}
