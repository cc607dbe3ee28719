/*
 * Wraps the pay-merchant endpoints as one-call helpers. Each method packs its arguments into a
 * ParamsBuilder, turns that into a JSON body, and calls the matching method of the PayMerchantApi
 * service returned by getDewuJavaApi. It then hands that call and the caller's callback to the
 * inherited doRequest. The object keeps no fields, so the methods do not depend on one another or
 * on call order. Results and errors reach the caller only through the ToastErrorCallback, whose
 * type parameter is the model each endpoint returns.
 */
package com.torveria.duapp.modules.tcc.net

import api.model.JsonParamsBody
import com.torveria.duapp.common.helper.ParamsBuilderHelper
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.tcc.model.AlipayStatusModel
import com.torveria.duapp.modules.tcc.model.BankInfoListModel
import com.torveria.duapp.modules.tcc.model.BankLocationModel
import com.torveria.duapp.modules.tcc.model.BillDetailModel
import com.torveria.duapp.modules.tcc.model.BillListModel
import com.torveria.duapp.modules.tcc.model.CheckWithListModel
import com.torveria.duapp.modules.tcc.model.OcrResultModel
import com.torveria.duapp.modules.tcc.model.ReplaceRecordListModel
import com.torveria.duapp.modules.tcc.model.SignUpListModel
import com.torveria.duapp.modules.tcc.model.TccMobileModel
import com.torveria.duapp.modules.tcc.model.WeChatApplyResultModel
import com.torveria.duapp.modules.tcc.model.AggregateModel
import com.torveria.duapp.modules.tcc.model.WeChatInfoSaveResultModel
import com.torveria.duapp.modules.tcc.model.WeChatModifyResultModel

/**
 * A singleton built on ApiFacade, so every method shares the same doRequest and getDewuJavaApi.
 */
object PayMerchantRequest : ApiFacade() {


    /**
     * 支付宝申请
     */
    fun applyAlipay(alipayAccount: String, idCardPositiveKey: String? = "", idCardObverseKey: String? = "", callback: ToastErrorCallback<String>) {
        // The two ID card keys default to empty strings rather than null. A caller that passes
        // only the account still puts all three keys into the map with non-null values.
        val build = ParamsBuilder.newParams().addParams(
            mapOf("alipayAccount" to alipayAccount, "idCardPositiveKey" to idCardPositiveKey, "idCardObverseKey" to idCardObverseKey)
        )
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).applyAlipay(JsonParamsBody.fromParams(build)), callback)
    }

    /**
     * 查看账单对单详情
     */
    fun billOrderDetail(bizOrderNo: String, callback: ToastErrorCallback<BillDetailModel>) {
        // A single-key body holding the order number, built through the shared helper instead of
        // calling addParams directly.
        val build = ParamsBuilderHelper.addParam("bizOrderNo", bizOrderNo, ParamsBuilder.newParams())
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).billOrderDetail(JsonParamsBody.fromParams(build)), callback)
    }

    /**
     * 查询账单对单信息
     */
    fun billOrderSearch(searchMode: Int, bizOrderNo: String? = null, stmtPayOrderNo: String? = null, callback: ToastErrorCallback<BillListModel>) {
        // searchMode is always sent. bizOrderNo and stmtPayOrderNo default to null, and the map
        // goes to addParams as it is, so how an absent number appears in the body depends on how
        // ParamsBuilder treats null values.
        val build = ParamsBuilder.newParams().addParams(
            mapOf("searchMode" to searchMode, "bizOrderNo" to bizOrderNo, "stmtPayOrderNo" to stmtPayOrderNo)
        )
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).billOrderSearch(JsonParamsBody.fromParams(build)), callback)
    }

    /**
     * 判断白名单
     */
    fun checkSelectWhiteList(callback: ToastErrorCallback<CheckWithListModel>) {
        // The endpoint takes no arguments, but an empty ParamsBuilder is still wrapped by
        // fromParams, so the request carries a JSON body with no caller fields.
        val builder = ParamsBuilder.newParams()
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).checkSelectWhiteList(JsonParamsBody.fromParams(builder)), callback)
    }


    /**
     * 获取级联地址信息
     */
    fun getCascadeAddressInfo(callback: ToastErrorCallback<BankLocationModel>) {
        val builder = ParamsBuilder.newParams()
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).getCascadeAddressInfo(JsonParamsBody.fromParams(builder)), callback)
    }

    /**
     * 获取账户详情
     */
    fun getJzbAccountDetail(callback: ToastErrorCallback<BankCardInfo>) {
        // Returns the same BankCardInfo model as getWeChatAccountDetail, but through a different
        // PayMerchantApi method.
        val builder = ParamsBuilder.newParams()
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).getJzbAccountDetail(JsonParamsBody.fromParams(builder)), callback)
    }

    /**
     * 签约列表
     */
    fun getSignUpList(callback: ToastErrorCallback<SignUpListModel>) {
        val builder = ParamsBuilder.newParams()
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).getSignUpList(JsonParamsBody.fromParams(builder)), callback)
    }

    /**
     *  银行卡
     */
    fun getTccJzbUpdateBankInfoList(callback: ToastErrorCallback<BankInfoListModel>) {
        // Same empty body as the WeChat variant below. The two differ only in the PayMerchantApi
        // method called, and both return BankInfoListModel.
        val builder = ParamsBuilder.newParams()
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).getTccJzbUpdateBankInfoList(JsonParamsBody.fromParams(builder)), callback)
    }

    /**
     * 银行卡
     */
    fun getTccWeChatUpdateBankInfoList(callback: ToastErrorCallback<BankInfoListModel>){
        val builder = ParamsBuilder.newParams()
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).getTccWeChatUpdateBankInfoList(JsonParamsBody.fromParams(builder)), callback)
    }

    /**
     * 获取微信账户详情
     */
    fun getWeChatAccountDetail(callback: ToastErrorCallback<BankCardInfo>) {
        val builder = ParamsBuilder.newParams()
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).getWeChatAccountDetail(JsonParamsBody.fromParams(builder)), callback)
    }

    /**
     * 微信申请状态
     */
    fun getWeChatApplyStatus(callback: ToastErrorCallback<WeChatApplyResultModel>) {
        // The callback receives a WeChatApplyResultModel. Nothing from the caller is sent, so the
        // result depends only on the server side.
        val builder = ParamsBuilder.newParams()
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).getWeChatApplyStatus(JsonParamsBody.fromParams(builder)), callback)
    }

    /**
     * 更新微信状态是否可以更新
     */
    fun getWeChatModifyStatus(callback: ToastErrorCallback<WeChatModifyResultModel>) {
        // bizIdentity is read from FinancialStageKit's config. If the config, its bizIdentity or
        // its bizName is null, the elvis operator sends an empty string instead, so the key is
        // always present.
        val builder = ParamsBuilderHelper.addParam("bizIdentity", FinancialStageKit.config?.bizIdentity?.bizName ?: "", ParamsBuilder.newParams())
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).getWeChatModifyStatus(JsonParamsBody.fromParams(builder)), callback)
    }

    /**
     * 账单列表
     */
    fun listBillOrder(lastId: Int?=null, year: Int?=null, month:Int?=null, stmtType: Int?=null, stmtStatus: Int?=null, callback: ToastErrorCallback<BillListModel>) {
        // All five filters default to null, so a call with no arguments passes a map of five null
        // values to addParams. Callers set only the filters they need by name.
        val build = ParamsBuilder.newParams().addParams(
            mapOf( "lastId" to lastId, "year" to year, "month" to month, "stmtType" to stmtType, "stmtStatus" to stmtStatus)
        )
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).listBillOrder(JsonParamsBody.fromParams(build)), callback)
    }

    /**
     * 身份证 Ocr
     */
    fun ocrImg(key: String, positive: Boolean, callback: ToastErrorCallback<OcrResultModel>) {
        // Both values go into one map. positive is passed as a Boolean and is not turned into text
        // here.
        val build = ParamsBuilder.newParams().addParams(
            mapOf("key" to key, "positive" to positive)
        )
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).ocrImg(JsonParamsBody.fromParams(build)), callback)
    }

    /**
     * 查询支付宝替换记录
     */
    fun queryAlipayRepaceRecord(callback: ToastErrorCallback<ReplaceRecordListModel>) {
        // Builds the body with JsonParamsBody.create() instead of fromParams, so no ParamsBuilder
        // is involved. The same pattern is used by queryAlipayStatus below.
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).queryAlipayRepaceRecord(JsonParamsBody.create()), callback)
    }

    /**
     * 查询支付宝状态
     */
    fun queryAlipayStatus(callback: ToastErrorCallback<AlipayStatusModel>) {
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).queryAlipayStatus(JsonParamsBody.create()), callback)
    }

    /**
     * 保存个人信息
     */
    fun saveWeChatPersonalInfo(model: AggregateModel, callback: ToastErrorCallback<WeChatInfoSaveResultModel>) {
        // The qualifications and businessAdditionPics keys take the model's qualifications4Save
        // and businessAdditionPics4Save values. Every other key copies the AggregateModel property
        // with the same name one for one.
        val build = ParamsBuilder.newParams()
            .addParams(
                mapOf("bankAccount" to model.bankAccount,
                "bankCode" to model.bankCode, "idcardPeriodBegin" to model.idcardPeriodBegin,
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
                     "businessAdditionPics" to model.businessAdditionPics4Save
            ))

        doRequest(getDewuJavaApi(PayMerchantApi::class.java).saveWeChatPersonalInfo(JsonParamsBody.fromParams(build)), callback)
    }

    /**
     * 发送短信验证码
     */
    fun sendTccVerCode(callback: ToastErrorCallback<TccMobileModel>) {
        // No mobile number or other argument is sent. The body is built from an empty
        // ParamsBuilder, unlike sendVerifyTccWeChatApplyPhoneCode, which adds the mobile number.
        val build = ParamsBuilder.newParams()
        val jsonParamsBody = JsonParamsBody.fromParams(build)
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).sendTccVerCode(jsonParamsBody), callback)
    }

    /**
     * 发送短信验证码
     */
    fun sendVerifyTccWeChatApplyPhoneCode(mobile: String, callback: ToastErrorCallback<String>) {
        // Uses the single key-value form of addParams instead of the map form used elsewhere in
        // this object.
        val build = ParamsBuilder.newParams().addParams("mobile", mobile)
        val jsonParamsBody = JsonParamsBody.fromParams(build)
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).sendVerifyTccWeChatApplyPhoneCode(jsonParamsBody), callback)
    }


    /**
     * 密钥更新
     */
    fun updateKey(ossKey: String, securityKey: String, baseName: String, callback: ToastErrorCallback<String>) {
        // businessType is fixed to "merchant" here, whatever the caller passes. The other three
        // values come from the caller unchanged, under their own key names.
        val build = ParamsBuilder.newParams().addParams(mapOf(
            "businessType" to "merchant","securityKey" to securityKey, "ossKey" to ossKey,"baseName" to baseName
        ))
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).updateKey(JsonParamsBody.fromParams(build)), callback)
    }


    /**
     * 校验短信验证码
     */
    fun verifyTccVerCode(code: String, callback: ToastErrorCallback<String>) {
        // Only the code is sent, with no mobile number. The WeChat variant further down sends both
        // mobile and message.
        val build = ParamsBuilder.newParams().addParams("code",code)
        val jsonParamsBody = JsonParamsBody.fromParams(build)
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).verifyTccVerCode(jsonParamsBody), callback)
    }


    /**
     * 校验短信验证码
     */
    fun verifyTccWeChatApplyPhoneCode(mobile: String, message: String, callback: ToastErrorCallback<String>) {
        // addParams returns a builder that can be chained, so mobile and message end up in the
        // same body before it is wrapped.
        val build = ParamsBuilder.newParams().addParams("mobile",mobile).addParams("message",message)
        val jsonParamsBody = JsonParamsBody.fromParams(build)
        doRequest(getDewuJavaApi(PayMerchantApi::class.java).verifyTccWeChatApplyPhoneCode(jsonParamsBody), callback)
    }


}
