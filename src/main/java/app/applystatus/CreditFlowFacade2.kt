/*
 * Builds JSON request bodies for a staged-credit component flow and sends them to StageCreditApi
 * endpoints through the inherited request helpers, with each result going to the caller's
 * BaseNetCallback. Most entry points take a JSON string, parse it with GsonHelper into
 * FinanceExtraInfoModel, and copy ids such as processId, nodeId and creditNo into a flat parameter
 * map beside the configured bizIdentity name. Both componentSubmit overloads pass their values to
 * postComponentSubmit, so the submit body has one shape however the ids arrive. Before building a
 * body, the submit, details, query and record paths call reportMissingFinanceInfo, whose outcome
 * does not decide whether the request is sent. creditFlowSwitch sends bizIdentity alone and skips
 * that check.
 */
package app.applystatus

import android.util.Log
import app.debug.EnvFlags
import api.model.JsonParamsBody
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.ParamsBuilderHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.http.api.StageCreditApi
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.RiskInfo
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentDetailsModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentSubmitModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.CreditFlowSwitch

/**
 * Holds no fields of its own; each call reads FinancialStageKit.config at call time.
 */
object CreditFlowFacade2 : ApiFacade() {

    /**
     * 金融认证/信息采集-确认
     */
    fun postComponentSubmit(
        processId: String?,
        component: String?,
        nodeId: String?,
        creditNo: String?,
        source: String?,
        financeInfo: Map<*, *>?,
        submitData: Map<*, *>?,
        pageRenderNo: String?,
        callback: BaseNetCallback<ComponentSubmitModel>
    ) {
        // Runs first so the report carries the caller's source, even though the request below
        // still goes out with the same null or empty financeInfo.
        reportMissingFinanceInfo(source, financeInfo)
        // bizIdentity falls back to "" when config has no bizIdentity; the other values are handed
        // to addParams as given, with financeInfo and submitData as nested maps.
        val requestBody = JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams(
            mapOf(Pair("bizIdentity", FinancialStageKit.config.bizIdentity?.bizName ?: ""), Pair("processId", processId), Pair("component", component), Pair("nodeId", nodeId), Pair("creditNo", creditNo), Pair("source", source), Pair("financeInfo", financeInfo), Pair("submitData", submitData), Pair("pageRenderNo", pageRenderNo))
        ))
        // The response is delivered only through callback; this method returns nothing.
        doRequest(
            getDewuJavaApi(StageCreditApi::class.java).componentSubmit(
                requestBody
            ), callback
        )
    }

    /**
     * financeInfo 为空时上报错误事件
     */
    fun reportMissingFinanceInfo(
        source: String?,
        financeInfo: Map<*, *>?
    ) {
        // isNullOrEmpty treats an empty map the same as null, so financeInfo = {} is reported just
        // as a missing one is.
        if (financeInfo.isNullOrEmpty()) {
            // A new Throwable is created only to capture the current call stack as text, showing
            // which caller arrived here without financeInfo.
            val stackTrace = Log.getStackTraceString(Throwable())
            val message = "financeInfoNull ----> financeEntrance:$source  stackTrace: $stackTrace"
            // The toast with the full message is shown only when EnvFlags.enabled; the event below
            // is sent either way.
            if (EnvFlags.enabled) {
                ToastUtils.showToast(message)
            }
            // Values sit in positional slots: String1 is the fixed tag, String2 the stack text,
            // String3 the source, which may be null; nothing is sent when soLoadTask is null.
            FinancialStageKit.config.soLoadTask?.onSuccess(
                "finance_credit_flow_error", mapOf(
                    Pair("String1", "financeInfoNull"), Pair("String2", stackTrace), Pair("String3", source)
                )
            )
        }
    }

    /**
     * 获取组件详情
     */
    fun componentDetails(
        source: String? = null,
        detailData: Map<Any, Any?>? = null,
        financeExtraInfoJson: String? = null,
        callback: BaseNetCallback<ComponentDetailsModel>
    ) {
        // Every field below is read with ?., so if parsing yields null, each derived value is null
        // and the request is still built and sent.
        val financeExtraInfo: FinanceExtraInfoModel? =
            GsonHelper.fromJson(
                financeExtraInfoJson, FinanceExtraInfoModel::class.java,
                "GsonHelper_fromJson"
            )
        val financeInfo = financeExtraInfo?.financeInfo
        val processId = financeExtraInfo?.processId
        val component = financeExtraInfo?.component
        val nodeId = financeExtraInfo?.nodeId
        val creditNo = financeExtraInfo?.creditNo
        val orderNo = financeExtraInfo?.orderNo
        // typeId goes out as text, so a typeId of 3 is sent as "3", while a missing one stays
        // null.
        val typeId = financeExtraInfo?.typeId?.toString()
        val pageRenderNo = financeExtraInfo?.pageRenderNo
        // Checked after parsing, so the report reflects the financeInfo the JSON held.
        reportMissingFinanceInfo(source, financeInfo)
        // Compared with the submit body, this one adds orderNo, typeId and the caller's
        // detailData, and has no submitData.
        val requestBody = JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams(
            mapOf(Pair("bizIdentity", FinancialStageKit.config.bizIdentity?.bizName ?: ""), Pair("processId", processId), Pair("component", component), Pair("nodeId", nodeId), Pair("creditNo", creditNo), Pair("detailData", detailData), Pair("financeInfo", financeInfo), Pair("source", source), Pair("orderNo", orderNo), Pair("typeId", typeId), Pair("pageRenderNo", pageRenderNo))
        ))
        doRequest(
            getDewuJavaApi(StageCreditApi::class.java).componentDetails(
                requestBody
            ), callback
        )
    }

    /**
     * 查询组件流程
     */
    fun componentQuery(
        creditNo: String? = null,
        source: String? = null,
        riskInfoMap: String? = null,
        autoPopUp: Boolean? = false,
        financeFloating: Boolean? = null,
        processExtraInfoJson: String? = null,
        autoSubmitNodeId: String? = null,
        submitData: Map<String, Any?>? = null,
        info: RiskInfo,
        financeExtraInfoJson: String? = null,
        callback: BaseNetCallback<ComponentSubmitModel>
    ) {
        // Only financeInfo is taken from this parse; creditNo comes from the parameter instead.
        val financeExtraInfo: FinanceExtraInfoModel? =
            GsonHelper.fromJson(
                financeExtraInfoJson, FinanceExtraInfoModel::class.java,
                "GsonHelper_fromJson"
            )
        val financeInfo = financeExtraInfo?.financeInfo
        reportMissingFinanceInfo(source, financeInfo)
        // source becomes "" when null, which the other calls do not do. queryData nests
        // riskInfoMap, autoPopUp, financeFloating, processExtraInfo parsed from
        // processExtraInfoJson into the same model type, and backToWalletPage taken from
        // FinancialStageKit.initialized at call time.
        val requestBody = JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams(
            mapOf(Pair("bizIdentity", FinancialStageKit.config.bizIdentity?.bizName ?: ""), Pair("creditNo", creditNo), Pair("source", source ?: ""), Pair("autoSubmitNodeId", autoSubmitNodeId), Pair("submitData", submitData), Pair("financeInfo", financeInfo), Pair("riskInfo", info), Pair("queryData", mapOf(Pair("riskInfoMap", riskInfoMap), Pair("autoPopUp", autoPopUp), Pair("financeFloating", financeFloating), Pair("processExtraInfo", GsonHelper.fromJson(processExtraInfoJson, FinanceExtraInfoModel::class.java,
                "GsonHelper_fromJson")), Pair("backToWalletPage", FinancialStageKit.initialized))))
        ))
        doRequest(
            getDewuJavaApi(StageCreditApi::class.java).componentQuery(
                requestBody
            ), callback
        )
    }

    /**
     * 金融认证/信息采集-确认
     */
    fun componentSubmit(
        source: String? = null,
        financeExtraInfoJson: String? = null,
        submitData: Map<Any, Any?>? = null,
        pageRenderNo: String? = null,
        callback: BaseNetCallback<ComponentSubmitModel>
    ) {
        val financeExtraInfo: FinanceExtraInfoModel? =
            GsonHelper.fromJson(
                financeExtraInfoJson, FinanceExtraInfoModel::class.java,
                "GsonHelper_fromJson"
            )
        // The four ids and financeInfo come from the parsed JSON, while source, submitData and
        // pageRenderNo come from the caller; if parsing yields null, all five are null.
        postComponentSubmit(
            financeExtraInfo?.processId,
            financeExtraInfo?.component,
            financeExtraInfo?.nodeId,
            financeExtraInfo?.creditNo,
            source,
            financeExtraInfo?.financeInfo,
            submitData,
            pageRenderNo,
            callback
        )
    }

    /**
     * 确认
     */
    fun componentSubmit(
        source: String? = null,
        financeInfo: Map<*, *>? = null,
        model: ComponentSubmitModel? = null,
        submitData: Map<Any, Any?>? = null,
        callback: BaseNetCallback<ComponentSubmitModel>
    ) {
        // The ids come from model and financeInfo is passed straight through; pageRenderNo is
        // always null on this path.
        postComponentSubmit(
            model?.processId,
            model?.component,
            model?.nodeId,
            model?.creditNo,
            source,
            financeInfo,
            submitData,
            null,
            callback
        )
    }

    /**
     * 查询开关
     */
    fun creditFlowSwitch(callback: BaseNetCallback<CreditFlowSwitch>) {
        // Only bizIdentity is sent, as "" when none is configured.
        val requestBody = JsonParamsBody.fromParams(ParamsBuilderHelper.addParam(
            "bizIdentity",
            FinancialStageKit.config.bizIdentity?.bizName ?: "",
            ParamsBuilder.newParams()
        ))
        doRequest(getDewuJavaApi(StageCreditApi::class.java).creditFlowSwitch(requestBody),
            callback)
    }

    /**
     * 记录认证流转
     */
    fun saveCertifyRecordFlow(
        type: String? = null,
        status: String? = null,
        financeExtraInfoJson: String? = null,
        extInfo: Map<String, Any>? = null,
        callback: BaseNetCallback<String>
    ) {
        // financeInfo and bizType come from this parse.
        val financeExtraInfo: FinanceExtraInfoModel? =
            GsonHelper.fromJson(
                financeExtraInfoJson, FinanceExtraInfoModel::class.java,
                "GsonHelper_fromJson"
            )
        val financeInfo = financeExtraInfo?.financeInfo
        // No source is passed here, so the toast text reads "financeEntrance:null" and String3 of
        // the event is null.
        reportMissingFinanceInfo(null, financeInfo)
        // creditNo is read from a separate parse of the same JSON string; bizType carries
        // payBizType, and extInfo is passed as the caller gave it.
        val requestBody = JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams(
            mapOf(Pair("bizIdentity", FinancialStageKit.config.bizIdentity?.bizName ?: ""), Pair("creditNo", GsonHelper.fromJson(financeExtraInfoJson, FinanceExtraInfoModel::class.java,
                "GsonHelper_fromJson")?.creditNo), Pair("type", type), Pair("status", status), Pair("financeInfo", financeInfo), Pair("extInfo", extInfo), Pair("bizType", financeExtraInfo?.payBizType))
        ))
        // The callback here is typed on String rather than on a model class.
        doRequest(
            getDewuJavaApi(StageCreditApi::class.java).saveCertifyRecordFlow(
                requestBody
            ), callback
        )
    }
}
