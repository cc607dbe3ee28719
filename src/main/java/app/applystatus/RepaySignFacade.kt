/*
 * Wraps the repayment card-signing endpoints of RepaySignApi behind one stateless object. Each
 * method turns its arguments into a JSON body, builds the service with getDewuJavaApi, and passes
 * the call and the caller's callback to doRequest. No result is returned directly; outcomes arrive
 * only through the callback. Several methods also add a bizIdentity field read from
 * FinancialStageKit.config, falling back to an empty string when the config or its identity is
 * absent.
 */
package app.applystatus

import api.model.JsonParamsBody
import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.ParamsUtilsKt
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.http.api.RepaySignApi
import com.torveria.duapp.modules.financialstagesdk.model.BindCardConfirmModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceAlipayDeductSignPageModel
import com.torveria.duapp.modules.financialstagesdk.model.QueryBankCardInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.sign.FsActivateAccountAfterSignModel
import com.torveria.duapp.modules.financialstagesdk.model.sign.FsCardCenterSignModel
import com.torveria.duapp.modules.financialstagesdk.model.sign.FsCardCenterSignStatusModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback

object RepaySignFacade : ApiFacade() {
    fun activateAccountAfterSign(
        orderNo: String? = null,
        typeId: Int? = null,
        skuId: String? = null,
        callback: BaseNetCallback<FsActivateAccountAfterSignModel>
    ) {
        // bizName is null when config or bizIdentity is null; orEmpty below then sends an empty
        // string rather than omitting the field.
        val bizName = FinancialStageKit.config?.bizIdentity?.bizName
        // This builds the body with pairsToParams, not ParamsBuilder, so typeId stays an Int instead
        // of being turned into a String here.
        val body: JsonParamsBody = pairsToParams("bizIdentity" to bizName.orEmpty(),
        "orderNo" to orderNo,
        "typeId" to typeId,
        "skuId" to skuId)
        // doRequest receives the prepared call together with the callback, so success and failure
        // are reported only through the callback.
        doRequest(getDewuJavaApi(RepaySignApi::class.java).activateAccountAfterSign(body), callback)
    }

    /**
     * FINANCE-查询卡片信息
     * FINANCE-查询三方卡基础信息
     * com.torveria.duapp.modules.financialstagesdk.http.api.RepaySignApi#queryCreditCardInfo
     */
    fun queryCreditCardInfo(
        cardId: String,
        reSignChannelCode: String? = null,
        callback: BaseNetCallback<QueryBankCardInfoModel>
    ) {
        // cardId is required by the signature, while reSignChannelCode may be null and is still
        // placed in the map as a null value; whether it reaches the body is up to addParams.
        val params = ParamsBuilder.newParams()
            .addParams(
                mapOf(
                    "cardId" to cardId,
                    "reSignChannelCode" to reSignChannelCode
                )
            )
        doRequest(getDewuJavaApi(RepaySignApi::class.java).queryCreditCardInfo(JsonParamsBody.create(params)), callback)
    }

    /**
     * FINANCE-查询是否已结清
     */
    fun checkSettled(callback: BaseNetCallback<String>) {
        val builder = ParamsBuilder.newParams()
        // Only bizIdentity is sent here, and the value returned by addParam, not the original
        // builder, is what becomes the request body.
        val params = ParamsUtilsKt.addParam("bizIdentity",
        FinancialStageKit.config?.bizIdentity?.bizName.orEmpty(), builder)
        doRequest(getDewuJavaApi(RepaySignApi::class.java).checkSettled(JsonParamsBody.create(params)), callback)
    }

    /**
     * FINANCE-卡签约发送验证码
     * com.torveria.duapp.modules.financialstagesdk.http.api.RepaySignApi#bindCardSndCode
     */
    fun bindCardSndCode(
        reqNo: String? = null,
        cardType: String? = null,
        businessCode: String? = null,
        bankRouteBusinessScene: String? = null,
        channelCode: String? = null,
        cardSignType: String? = null,
        cardNo: String? = null,
        encryptCardNo: String? = null,
        phoneNo: String? = null,
        encryptPhoneNo: String? = null,
        signScene: String? = null,
        extraInfo: String? = null,
        callback: BaseNetCallback<String>
    ) {
        // Every map entry is added regardless of value, so null arguments are passed on as nulls;
        // the three conditional fields below are handled separately.
        val p = ParamsBuilder.newParams().addParams(
            mapOf(
                "reqNo" to reqNo,
                "cardType" to cardType,
                "businessCode" to businessCode,
                "channelCode" to channelCode,
                "cardSignType" to cardSignType,
                "cardNo" to cardNo,
                "encryptCardNo" to encryptCardNo,
                "phoneNo" to phoneNo,
                "signScene" to signScene,
                "extraInfo" to extraInfo,
            )
        ).apply {
            // bankRouteBusinessScene is not in the map, so it is sent only when it is neither null
            // nor an empty string; for example, "" is dropped entirely.
            if (!bankRouteBusinessScene.isNullOrEmpty()) {
                addParams("bankRouteBusinessScene", bankRouteBusinessScene)
            }
            // encryptPhoneNo is likewise absent from the map and reaches the body only through
            // this check.
            if (!encryptPhoneNo.isNullOrEmpty()) {
                addParams("encryptPhoneNo", encryptPhoneNo)
            }
            if (!encryptCardNo.isNullOrEmpty()) {
                addParams("encryptCardNo", encryptCardNo)
            }
        }

        doRequest(getDewuJavaApi(RepaySignApi::class.java).bindCardSndCode(JsonParamsBody.create(p)), callback)
    }

    /**
     * FINANCE-卡签约确认绑定
     * com.torveria.duapp.modules.financialstagesdk.http.api.RepaySignApi#confirmSms
     */
    fun confirmSms(
        reqNo: String? = null,
        oriReqNo: String? = null,
        verCode: String? = null,
        orderNo: String? = null,
        scenes: String? = null,
        callback: BaseNetCallback<BindCardConfirmModel>
    ) {
        // All five fields are added as given, with no empty or null filtering, unlike the optional
        // fields in bindCardSndCode.
        val p = ParamsBuilder.newParams().addParams(
            mapOf(
                "reqNo" to reqNo,
                "oriReqNo" to oriReqNo,
                "verCode" to verCode,
                "orderNo" to orderNo,
                "scenes" to scenes,
            )
        )
        doRequest(getDewuJavaApi(RepaySignApi::class.java).confirmSms(JsonParamsBody.create(p)), callback)
    }

    /**
     * 支付宝扣款页面信息
     */
    fun getAlipayDeductSignPageInfo(callback: BaseNetCallback<FinanceAlipayDeductSignPageModel>) {
        // Same body as checkSettled, containing only bizIdentity; only the endpoint and the
        // response model differ.
        val builder = ParamsBuilder.newParams()
        val params = ParamsUtilsKt.addParam("bizIdentity",
        FinancialStageKit.config?.bizIdentity?.bizName.orEmpty(), builder)
        doRequest(getDewuJavaApi(RepaySignApi::class.java).getAlipayDeductSignPageInfo(JsonParamsBody.create(params)),
        callback)
    }

    /**
     * The defaults, businessCode "FINANCIAL_REPAYMENTS" and signScene 1, are repeated in all three
     * card-center methods, so a caller omitting them targets the same business and scene in each.
     * signScene is put into the map as an Int.
     */
    fun fetchCardCenterSign(
        businessCode: String = "FINANCIAL_REPAYMENTS",
        signScene: Int = 1,
        feature: String? = null,
        extraInfo: String? = null,
        callback: BaseNetCallback<FsCardCenterSignModel>
    ) {
        val p = ParamsBuilder.newParams()
            .addParams(
                mapOf(
                    "bizIdentity" to FinancialStageKit.config?.bizIdentity?.bizName.orEmpty(),
                    "businessCode" to businessCode,
                    "feature" to feature,
                    "signScene" to signScene,
                )
            )
        // isNullOrBlank also drops whitespace-only text such as "  ", which is stricter than the
        // isNullOrEmpty checks in bindCardSndCode.
        if (!extraInfo.isNullOrBlank()) {
            p.addParams(
                "extraInfo", extraInfo,
            )
        }
        doRequest(getDewuJavaApi(RepaySignApi::class.java).fetchCardCenterSign(JsonParamsBody.create(p)), callback)
    }

    /**
     * Sends the same bizIdentity, businessCode and signScene as fetchCardCenterSign but without
     * feature or extraInfo.
     */
    fun fetchCardCenterSignStatus(
        businessCode: String = "FINANCIAL_REPAYMENTS",
        signScene: Int = 1,
        callback: BaseNetCallback<FsCardCenterSignStatusModel>
    ) {
        val p = ParamsBuilder.newParams()
            .addParams(
                mapOf(
                    "bizIdentity" to FinancialStageKit.config?.bizIdentity?.bizName.orEmpty(),
                    "businessCode" to businessCode,
                    "signScene" to signScene,
                )
            )
        doRequest(getDewuJavaApi(RepaySignApi::class.java).fetchCardCenterSignStatus(JsonParamsBody.create(p)), callback)
    }


    /**
     * Uses exactly the same parameter set as fetchCardCenterSignStatus; only the endpoint called
     * and the String response type differ.
     */
    fun fetchCardCenterUnSign(
        businessCode: String = "FINANCIAL_REPAYMENTS",
        signScene: Int = 1,
        callback: BaseNetCallback<String>
    ) {
        val p = ParamsBuilder.newParams()
            .addParams(
                mapOf(
                    "bizIdentity" to FinancialStageKit.config?.bizIdentity?.bizName.orEmpty(),
                    "businessCode" to businessCode,
                    "signScene" to signScene,
                )
            )
        doRequest(getDewuJavaApi(RepaySignApi::class.java).fetchCardCenterUnSign(JsonParamsBody.create(p)), callback)
    }
}
