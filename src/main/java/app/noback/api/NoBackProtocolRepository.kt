/*
 * Turns each protocol or agreement action into one NoBackApi request and hands it, with the
 * caller's ToastErrorCallback, to ApiFacade.doRequest. Parameters are packed in one of two ways: a
 * HashMap wrapped by ParamsBuilder and sent as a JsonParamsBody, or a pairsToParams map passed
 * straight to the API method; a few calls pass plain arguments instead. The result reaches the
 * caller only through the callback.
 */
package app.noback.api

import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.noback.api.NoBackApi
import com.torveria.duapp.modules.du_mall_common.noback.model.ApplyInsureModel
import com.torveria.duapp.modules.du_mall_common.noback.model.SDProtocolSwitchModel
import api.model.JsonParamsBody
import java.util.HashMap
import java.util.LinkedList

object NoBackProtocolRepository : ApiFacade() {

    /**
     * 同意或拒绝避退协议
     */
    fun agreeAvoidBackProtocol(protocolList: LinkedList<Map<String, String>>, callback: ToastErrorCallback<Any>) {
        // The whole list is sent under a single "protocolList" key, in the list's order.
        val map = HashMap<String, Any>()
        map["protocolList"] = protocolList
        val params = ParamsBuilder.newParams().addParams(map)
        doRequest(getJavaApi(NoBackApi::class.java).agreeAvoidBackProtocol(JsonParamsBody.fromParams(params)), callback)
    }

    /**
     * 同意寄售协议
     */
    fun agreeConsignText(agreementId: Int, callback: ToastErrorCallback<Boolean>) {
        doRequest(getJavaApi(NoBackApi::class.java).agreeConsignText(agreementId), callback)
    }

    /**
     * 获取保价协议详情接口
     */
    fun applyInsureInfo(agreementId: Int, skuId: Long? = 0, fsNo: String? = null, callback: ToastErrorCallback<ApplyInsureModel>) {
        // skuId and fsNo pass through unchanged, so an explicit null reaches the API as null
        // rather than as the default 0.
        doRequest(getJavaApi(NoBackApi::class.java).applyInsureInfo(agreementId, skuId, fsNo), callback)

    }

    fun applySwitchTransfer95(agreementId: Int, fsNo: String, switchState: Boolean, callback: ToastErrorCallback<Boolean>) {
        doRequest(getJavaApi(NoBackApi::class.java).applySwitchTransfer95(pairsToParams("agreementId" to agreementId, "fsNo" to fsNo, "switchState" to switchState)), callback)
    }

    /**
     * type defaults to 0 when the caller omits it.
     */
    fun authorizeProtocol(type: Int = 0, callback: ToastErrorCallback<Boolean>) {
        doRequest(getJavaApi(NoBackApi::class.java).authorizeProtocol(pairsToParams("type" to type)), callback)
    }

    fun informAvoidBackProtocol(type: String, value: String = "", skuId: Long? = 0, callback: ToastErrorCallback<Any>) {
        val map = HashMap<String, Any>()
        map["type"] = type
        // A null skuId is sent as 0L, unlike applyInsureInfo, which passes null through; for
        // example, informAvoidBackProtocol("x", skuId = null, callback = cb) sends skuId 0.
        map["skuId"] = skuId ?: 0L
        // An empty value is left out of the body entirely rather than sent as an empty string.
        if (value.isNotEmpty()) {
            map["value"] = value
        }
        val params = ParamsBuilder.newParams().addParams(map)

        doRequest(getJavaApi(NoBackApi::class.java).informAvoidBackProtocol(JsonParamsBody.fromParams(params)), callback)
    }

    /**
     * 退出勇气部队
     * @param subOrderNo 子订单号
     */
    fun quitBraveTroops(subOrderNo: String, type: Int, isOpen: Boolean, callback: ToastErrorCallback<Boolean>) {
        // Sent as a pairsToParams map, not as a JSON body like the HashMap-based calls.
        val params = pairsToParams("subOrderNo" to subOrderNo, "type" to type, "isOpen" to isOpen)
        doRequest(getJavaApi(NoBackApi::class.java).quitBraveTroops(params), callback)
    }

    /**
     * 签署授权协议
     */
    fun updateBiddingAgreement(
        agreementId: Int?, sellerBiddingNo: String?, status: Boolean,
        isUpdateProtocol: Boolean, isAccredit: Boolean, callback: ToastErrorCallback<Boolean>
    ) {
        // A null agreementId or sellerBiddingNo leaves its key out of the body, while the three
        // flags are always sent.
        val map = HashMap<String, Any>().apply {
            agreementId?.let { put("agreementId", it) }
            sellerBiddingNo?.let { put("sellerBiddingNo", it) }
            put("status", status)
            put("isUpdateProtocol", isUpdateProtocol)
            put("isAccredit", isAccredit)
        }
        val params = ParamsBuilder.newParams().addParams(map)
        doRequest(getJavaApi(NoBackApi::class.java).updateBiddingAgreement(JsonParamsBody.fromParams(params)), callback)
    }

    /***
     * 多协议打开状态签署授权协议
     */
    fun updateBiddingAgreements(list: List<SDProtocolSwitchModel>?, callback: ToastErrorCallback<Boolean>) {
        // The list, null included, goes under the single "updateBiddingAgreementDTOs" key.
        doRequest(
            getJavaApi(NoBackApi::class.java).updateBiddingAgreements(
                pairsToParams("updateBiddingAgreementDTOs" to list)
            ), callback
        )
    }
}
