/*
 * Sends payer real-name requests as POST calls: each public method builds a parameter set, turns
 * it into a JSON body, and passes the matching OverseaApi call to doRequest with the caller's
 * ToastErrorCallback. The first four methods build with ParamsBuilder and wrap the result with
 * JsonParamsBody.fromParams, while the last two pass what pairsToParams returns straight to the
 * API. Results reach the caller only through the callback; no method returns a value or keeps
 * state between calls.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.api

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverSeaCertModel
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverseaPayerModel
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverseaPayerRemoveModel
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverseaPayerTextModel
import retrofit2.http.Body
import retrofit2.http.POST
import network.ApiCall

object OverseaFacade : ApiFacade() {

    /**
     * Submits a name and ID number pair under certificateName and certificateId; typeId, 0 when
     * omitted, goes under bizType, and scene, null when omitted, goes under sceneCode.
     */
    fun addOverseaPayerInfo(realName: String, idCardNumber: String, typeId: Int? = 0, scene: Int? = null, callback: ToastErrorCallback<OverSeaCertModel>) {
        val params = ParamsBuilder.newParams()
                .addParams("certificateName", realName)
                .addParams("certificateId", idCardNumber)
                .addParams("bizType", typeId)
                .addParams("sceneCode", scene)
        // The service is obtained from getDewuJavaApi on every call, and doRequest delivers the
        // result or error to callback.
        doRequest(getDewuJavaApi(OverseaApi::class.java)
                .addOverseaPayerInfo(JsonParamsBody.fromParams(params)), callback)
    }

    /**
     * Lists saved payers for the given bizType, 0 when omitted; the callback receives the list
     * parsed from the response.
     */
    fun getOverseaPayerInfoList(typeId: Int? = 0, callback: ToastErrorCallback<List<OverseaPayerModel>>) {
        val params = ParamsBuilder.newParams()
                .addParams("bizType",
                        typeId)
        doRequest(getDewuJavaApi(OverseaApi::class.java)
                .getOverseaPayerInfoList(JsonParamsBody.fromParams(params)), callback)
    }

    /**
     * Removes one payer by id; a null payerId is handed to addParams as is.
     */
    fun removePayerInfo(payerId: Long?, callback: ToastErrorCallback<OverseaPayerRemoveModel>) {
        val params = ParamsBuilder.newParams()
                .addParams("id", payerId)
        doRequest(getDewuJavaApi(OverseaApi::class.java)
                .removePayerInfo(JsonParamsBody.fromParams(params)), callback)
    }

    /**
     * Fetches text entries for the given keys under a fixed bizCode; OverseaRealNameTextCallback
     * later picks one entry from the list by its code.
     */
    fun getOverseaPayerText(modelKeys: List<String>?, callback: ToastErrorCallback<List<OverseaPayerTextModel>>) {
        val params = ParamsBuilder.newParams()
                .addParams("bizCode","hyrule")
                .addParams("codes", modelKeys)
        doRequest(getDewuJavaApi(OverseaApi::class.java)
                .getOverseaPayerText(JsonParamsBody.fromParams(params)), callback)
    }

    /**
     * Changes the real name on one sub-order; the keys here are realName and idCardNo, not the
     * certificateName and certificateId used by addOverseaPayerInfo.
     */
    fun updateOrderPayerInfo(subOrderNo: String?, realName: String, idCardNo: String, payAgentId: Long, callback: ToastErrorCallback<Boolean>) {
        val params = pairsToParams(
                "subOrderNo" to subOrderNo,
                "realName" to realName,
                "idCardNo" to idCardNo,
                "payAgentId" to payAgentId)
        doRequest(getDewuJavaApi(OverseaApi::class.java)
                .updateOrderPayerInfo(params), callback)
    }

    /**
     * Binds a real name to a payment business number with this key mapping: typeId as typeId,
     * payBizNo as bizNo, scene as sceneCode and bizCode as bizType. So bizType carries a String
     * here, while addOverseaPayerInfo sends an Int under the same key.
     */
    fun bindRealNameWithTradeBizNo(typeId: Int?, payBizNo: String?, scene: String, bizCode: String, certificateName: String, certificateId: String, callback: ToastErrorCallback<Any>) {
        val params = pairsToParams(
                "typeId" to typeId,
                "bizNo" to payBizNo,
                "sceneCode" to scene,
                "bizType" to bizCode,
                "certificateId" to certificateId,
                "certificateName" to certificateName)
        doRequest(getDewuJavaApi(OverseaApi::class.java)
                .bindRealNameWithTradeBizNo(params), callback)
    }

    /**
     * Endpoints used through getDewuJavaApi; each sends the JSON body as the request body and
     * returns an ApiCall of BaseResponse wrapping the type that the matching facade callback
     * expects.
     */
    interface OverseaApi {
        @POST("/api/v1/app/biz-aggregate/userHyrule-biz/userXElementsApi/authenticate4TwoElementsV1")
        fun addOverseaPayerInfo(@Body params: JsonParamsBody): ApiCall<BaseResponse<OverSeaCertModel>>

        @POST("/api/v1/app/biz-aggregate/userHyrule-biz/userXElementsApi/queryTwoElementsAuthenticate")
        fun getOverseaPayerInfoList(@Body params: JsonParamsBody): ApiCall<BaseResponse<List<OverseaPayerModel>>>

        @POST("/api/v1/app/biz-aggregate/userHyrule-biz/userXElementsApi/removeTwoElements")
        fun removePayerInfo(@Body params: JsonParamsBody): ApiCall<BaseResponse<OverseaPayerRemoveModel>>

        @POST("/api/v1/app/biz-aggregate/userFacade-biz/userOtherApi/queryTexts")
        fun getOverseaPayerText(@Body params: JsonParamsBody): ApiCall<BaseResponse<List<OverseaPayerTextModel>>>

        @POST("/api/v1/app/order-interfaces/modify/oversea/real/name")
        fun updateOrderPayerInfo(@Body params: JsonParamsBody): ApiCall<BaseResponse<Boolean>>

        @POST("/api/v1/app/payment/bindRealNameWithTradeBizNo")
        fun bindRealNameWithTradeBizNo(@Body params: JsonParamsBody): ApiCall<BaseResponse<Any>>
    }

}
