package app.applystatus

import api.model.JsonParamsBody
import com.torveria.duapp.common.helper.addParam
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.http.api.FinancialStageApi
import com.torveria.duapp.modules.financialstagesdk.model.CheckCloseAccountModel
import com.torveria.duapp.modules.financialstagesdk.model.FsSupplyOcrPopInfo
import com.torveria.duapp.modules.financialstagesdk.model.PreCancelModel
import com.torveria.duapp.modules.financialstagesdk.model.PreChangeMobileModel
import com.torveria.duapp.modules.financialstagesdk.model.SettingModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback

/**
 * Stateless singleton. Each call builds a fresh JSON body and hands the result to the callback
 * through doRequest.
 */
object FinancialStageFacade2 : ApiFacade() {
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
        callback: BaseNetCallback<FsSupplyOcrPopInfo?>
    ) {
        val params = ParamsBuilder.newParams()
            .addParams(
                mapOf(
                    "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName ?: ""),
                    "scene" to scene
                )
            )
        doRequest(api.supplyOcrPopConsult(JsonParamsBody.fromParams(params)), callback)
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
     * Sends only bizIdentity. addParam returns the builder with that entry added, and that builder
     * becomes the body.
     */
    fun getSettingInfo(callback: BaseNetCallback<SettingModel?>) {
        val builder = ParamsBuilder.newParams()
        val params =
            addParam("bizIdentity", FinancialStageKit.config?.bizIdentity?.bizName ?: "", builder)
        doRequest(api.getSetting(JsonParamsBody.fromParams(params)), callback)
    }

    fun preCancel(callback: BaseNetCallback<PreCancelModel>) {
        val builder = ParamsBuilder.newParams()
        val params = addParam("bizIdentity", FinancialStageKit.config?.bizIdentity?.bizName ?: "", builder)
        doRequest(api.preCancel(JsonParamsBody.fromParams(params)), callback)
    }

    fun checkCloseAccount(callback: BaseNetCallback<CheckCloseAccountModel>) {
        val builder = ParamsBuilder.newParams()
        val params = addParam("bizIdentity", FinancialStageKit.config?.bizIdentity?.bizName ?: "", builder)
        doRequest(api.checkCloseAccount(JsonParamsBody.fromParams(params)), callback)
    }
}
