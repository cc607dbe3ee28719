/*
 * Builds and sends the cash-loan credit-flow requests: node queries, node detail and page DSL
 * loads, face and OCR result submissions, OCR refresh and supplement, and certification record
 * saves. Each public method turns its arguments into a map, wraps it through ParamsBuilder and
 * JsonParamsBody.fromParams into a JSON body, and passes the matching FsCashLoanApi call with the
 * caller's callback to ApiFacade.doRequest. Every body carries bizIdentity read from
 * FinancialStageKit.config at call time. Several calls also take a path from a
 * LoanBrandIsolatePath entry keyed by bizMode. The object keeps no state between calls, so methods
 * can be called in any order.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.net

import com.google.gson.reflect.TypeToken
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanConsumerProcessStatusModel
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanConsumerProcessStatusV1Model
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanDetailModel
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.FinanceCashLoanExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.CashLoanSubmitNodeModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.FsSupplyOcrPopInfo
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import api.model.JsonParamsBody

/**
 * Stateless singleton; each method reads FinancialStageKit.config afresh, so a config change is
 * seen by the next call. bizIdentity falls back to an empty string when config, bizIdentity or
 * bizName is null.
 */
object FsCashLoanFacade : ApiFacade() {
    /** The object itself, under the name Java and Kotlin callers read. */
    @JvmField
    val instance: FsCashLoanFacade = this

    /** 现金贷-授信节点查询接口 */
    fun appQueryCreditNode36(
        source: String? = "",
        paramsExt: String? = null,
        financeFloating: Boolean? = false,
        callback: BaseNetCallback<CashLoanConsumerProcessStatusModel?>
    ) {
        // paramsExt is a JSON object string parsed into a map. There is no empty-map fallback
        // here, so a parse that yields null puts null under paramsExt. source defaults to an empty
        // string and a null source is also sent as an empty string, while financeFloating passes
        // through as given, null included.
        ApiFacade.doRequest(
            getDewuJavaApi(FsCashLoanApi::class.java).appQueryCreditNode36(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams().addParams(
                        mapOf(
                            "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName ?: ""),
                            "source" to (source ?: ""),
                            "paramsExt" to GsonHelper.fromJson(paramsExt, MutableMap::class.java, "GsonHelper_fromJson"),
                            "financeFloating" to financeFloating
                        )
                    )
                )
            ),
            callback
        )
    }

    /** 上报人脸比对成功数据 */
    fun cashLoanSubmitFaceLivingNode(
        certifyId: String,
        source: String?,
        paramsExt: String?,
        financeFloating: Boolean? = false,
        model: FinanceCashLoanExtraInfoModel? = null,
        callback: BaseNetCallback<CashLoanSubmitNodeModel?>
    ) {
        // Shares the cashLoanSubmitNode endpoint with cashLoanSubmitOcrNode. The path comes from
        // LoanBrandIsolatePath.NodeSubmit for model?.bizMode, which is null when no model is
        // given. Each model field falls back to an empty string or empty map. For example, a null
        // model sends creditNo "", processId "", nodeId "", productCode "" and financeInfo {}. The
        // face result travels only inside submitData as certifyId.
        ApiFacade.doRequest(
            getDewuJavaApi(FsCashLoanApi::class.java).cashLoanSubmitNode(
                LoanBrandIsolatePath.NodeSubmit.getPath(model?.bizMode),
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams().addParams(
                        mapOf(
                            "source" to (source ?: ""),
                            "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName ?: ""),
                            "paramsExt" to (GsonHelper.fromJson(paramsExt, MutableMap::class.java, "GsonHelper_fromJson") ?: emptyMap<Any?, Any?>()),
                            "financeFloating" to financeFloating,
                            "creditNo" to (model?.creditNo ?: ""),
                            "financeInfo" to (model?.financeInfo ?: emptyMap<String, Any>()),
                            "processId" to (model?.processId ?: ""),
                            "nodeId" to (model?.nodeId ?: ""),
                            "productCode" to (model?.productCode ?: ""),
                            "submitData" to mapOf("certifyId" to certifyId)
                        )
                    )
                )
            ), callback
        )
    }

    /** 上报OCR成功数据 */
    fun cashLoanSubmitOcrNode(
        ocrId: String,
        paramsExt: String? = null,
        financeFloating: Boolean? = false,
        model: FinanceCashLoanExtraInfoModel? = null,
        callback: BaseNetCallback<CashLoanSubmitNodeModel?>
    ) {
        // Same body shape as the face submission except that source is not sent and submitData
        // holds ocrId instead of certifyId. The server tells the two node types apart by that key.
        // A paramsExt that parses to null is replaced by an empty map.
        ApiFacade.doRequest(
            getDewuJavaApi(FsCashLoanApi::class.java).cashLoanSubmitNode(
                LoanBrandIsolatePath.NodeSubmit.getPath(model?.bizMode),
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams().addParams(
                        mapOf(
                            "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName ?: ""),
                            "paramsExt" to (GsonHelper.fromJson(paramsExt, MutableMap::class.java, "GsonHelper_fromJson") ?: emptyMap<Any?, Any?>()),
                            "creditNo" to (model?.creditNo ?: ""),
                            "financeInfo" to (model?.financeInfo ?: emptyMap<String, Any>()),
                            "processId" to (model?.processId ?: ""),
                            "nodeId" to (model?.nodeId ?: ""),
                            "productCode" to (model?.productCode ?: ""),
                            "financeFloating" to financeFloating,
                            "submitData" to mapOf("ocrId" to ocrId)
                        )
                    )
                )
            ), callback
        )
    }

    /** 活体完成上报 */
    fun consumerLivingFinish(
        certifyId: String,
        source: String?,
        paramsExt: String? = null,
        callback: BaseNetCallback<CashLoanConsumerProcessStatusModel?>
    ) {
        // Unlike the node-submit calls, certifyId sits at the top level of the body, not inside
        // submitData. No path is chosen by bizMode. paramsExt can be null in the body when parsing
        // yields null.
        ApiFacade.doRequest(
            getDewuJavaApi(FsCashLoanApi::class.java).consumerLivingFinish(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams().addParams(
                        mapOf(
                            "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName ?: ""),
                            "certifyId" to certifyId,
                            "source" to (source ?: ""),
                            "paramsExt" to GsonHelper.fromJson(paramsExt, MutableMap::class.java, "GsonHelper_fromJson")
                        )
                    )
                )
            ),
            callback
        )
    }

    /** 多类型OCR完成上报 */
    fun consumerOcrMultiFinish(
        ocrId: String,
        multiCreditType: String? = null,
        callback: BaseNetCallback<CashLoanConsumerProcessStatusModel?>
    ) {
        // multiCreditType is sent as given, so a null argument puts a null value under that key
        // rather than leaving the key out. The callback receives the same status model type as
        // queryConsumerMultiProcessStatus.
        ApiFacade.doRequest(
            getDewuJavaApi(FsCashLoanApi::class.java).consumerOcrMultiFinish(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams().addParams(
                        mapOf(
                            "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName ?: ""),
                            "ocrId" to ocrId,
                            "multiCreditType" to multiCreditType
                        )
                    )
                )
            ),
            callback
        )
    }

    /** 图片OCR过程中刷新接口 */
    fun consumerOcrRefresh(
        ocrId: String,
        callback: BaseNetCallback<String?>
    ) {
        // Sends only bizIdentity and ocrId. The callback is typed to a nullable String, so no
        // response model is parsed for this call.
        ApiFacade.doRequest(
            getDewuJavaApi(FsCashLoanApi::class.java).ocrRefresh(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams().addParams(
                        mapOf(
                            "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName ?: ""),
                            "ocrId" to ocrId
                        )
                    )
                )
            ),
            callback
        )
    }

    /** 获取现金贷节点详情接口 */
    fun fetchCashLoanDetail(
        sourcePage: String?,
        source: String? = null,
        paramsExt: String? = null,
        financeFloating: Boolean? = false,
        model: FinanceCashLoanExtraInfoModel? = null,
        callback: BaseNetCallback<CashLoanDetailModel?>
    ) {
        // Held in a local only so the body can fall back to an empty map when the model or its
        // financeInfo is null.
        val financeInfo = model?.financeInfo
        // The path comes from LoanBrandIsolatePath.NodeDetail for model?.bizMode. terminal is
        // fixed to "android" and pageLoad is always true for this call. sourcePage and source
        // become empty strings when null, and paramsExt becomes an empty map when it parses to
        // null. For example, a call with only sourcePage "home" sends source "", financeFloating
        // false, paramsExt {} and financeInfo {}.
        ApiFacade.doRequest(
            getDewuJavaApi(FsCashLoanApi::class.java).queryNodeDetail(
                LoanBrandIsolatePath.NodeDetail.getPath(model?.bizMode),
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams().addParams(
                        mapOf(
                            "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName ?: ""),
                            "terminal" to "android",
                            "sourcePage" to (sourcePage ?: ""),
                            "source" to (source ?: ""),
                            "financeFloating" to financeFloating,
                            "paramsExt" to (GsonHelper.fromJson(paramsExt, MutableMap::class.java, "GsonHelper_fromJson") ?: emptyMap<Any?, Any?>()),
                            "financeInfo" to (financeInfo ?: emptyMap<String, Any>()),
                            "creditNo" to (model?.creditNo ?: ""),
                            "processId" to (model?.processId ?: ""),
                            "nodeId" to (model?.nodeId ?: ""),
                            "productCode" to (model?.productCode ?: ""),
                            "pageLoad" to true
                        )
                    )
                )
            ),
            callback
        )
    }

    /** 获取dsl数据接口 */
    fun fetchDslData(
        sourcePage: String?,
        source: String? = null,
        paramsExt: String? = null,
        callback: BaseNetCallback<DslModel?>,
        financeFloating: Boolean? = null,
        sceneType: String? = null,
        bizMode: String? = null,
        financeInfo: Map<String, Any?>? = null
    ) {
        // callback is not the last parameter, so Kotlin callers that pass the trailing arguments
        // must name them. Apart from sourcePage, nothing here gets a fallback: source,
        // financeFloating, paramsExt, sceneType and financeInfo are sent as they are, null
        // included. The path comes from LoanBrandIsolatePath.PageResourceLoad for bizMode.
        ApiFacade.doRequest(
            getDewuJavaApi(FsCashLoanApi::class.java).fetchDslData(
                LoanBrandIsolatePath.PageResourceLoad.getPath(bizMode),
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams().addParams(
                        mapOf(
                            "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName ?: ""),
                            "terminal" to "android",
                            "sourcePage" to (sourcePage ?: ""),
                            "source" to source,
                            "financeFloating" to financeFloating,
                            "paramsExt" to GsonHelper.fromJson(paramsExt, MutableMap::class.java, "GsonHelper_fromJson"),
                            "sceneType" to sceneType,
                            "financeInfo" to financeInfo
                        )
                    )
                )
            ),
            callback
        )
    }

    /** 多类型授信流程状态查询 */
    fun queryConsumerMultiProcessStatus(
        multiCreditType: String? = null,
        callback: BaseNetCallback<CashLoanConsumerProcessStatusModel?>
    ) {
        // Sends only bizIdentity and multiCreditType, and the latter may be null. The endpoint is
        // fixed, with no bizMode path selection.
        ApiFacade.doRequest(
            getDewuJavaApi(FsCashLoanApi::class.java).queryConsumerMultiProcessStatus(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams().addParams(
                        mapOf(
                            "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName ?: ""),
                            "multiCreditType" to multiCreditType
                        )
                    )
                )
            ),
            callback
        )
    }

    /** 流程节点状态查询v1 */
    fun queryConsumerProcessStatusV1(
        source: String? = "",
        financeFloating: Boolean? = false,
        model: FinanceCashLoanExtraInfoModel? = null,
        bizParams: String? = null,
        callback: BaseNetCallback<CashLoanConsumerProcessStatusV1Model?>
    ) {
        // Runs before the request and only when config and soLoadTask are both present. It reports
        // the event name with source under the key String1. The raw source is passed here, so a
        // null source stays null, while the body below uses an empty string.
        FinancialStageKit.config?.soLoadTask?.onSuccess(
            "finance_loan_query_process_status_v1",
            mapOf("String1" to source)
        )
        // The whole model goes under processExtraInfo, and its individual fields are also added at
        // the top level below. backToWalletPage reflects FinancialStageKit.initialized at call
        // time. bizParams is parsed with a TypeToken into a Map<String, Any?> instead of the raw
        // MutableMap class the other calls use. The path comes from LoanBrandIsolatePath.NodeQuery
        // for model?.bizMode.
        ApiFacade.doRequest(
            getDewuJavaApi(FsCashLoanApi::class.java).queryConsumerProcessStatusV1(
                LoanBrandIsolatePath.NodeQuery.getPath(model?.bizMode),
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams().addParams(
                        mapOf(
                            "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName ?: ""),
                            "processExtraInfo" to model,
                            "source" to (source ?: ""),
                            "backToWalletPage" to FinancialStageKit.initialized,
                            "financeFloating" to financeFloating,
                            "bizParams" to GsonHelper.fromJson(bizParams, object : TypeToken<Map<String, Any?>>() {}.type, "GsonHelper_fromJson"),
                        )
                    ).apply {
                        // Added by put on the builder that addParams returns. These keys are
                        // written after the map above, so they land in the same params object that
                        // JsonParamsBody.fromParams then wraps.
                        put("financeInfo", (model?.financeInfo ?: emptyMap<String, Any>()))
                        put("creditNo", (model?.creditNo ?: ""))
                        put("processId", (model?.processId ?: ""))
                        put("nodeId", (model?.nodeId ?: ""))
                        // channelCode and multiCreditType are added only when non-null. A model
                        // without them leaves the keys out entirely, unlike creditNo, processId
                        // and nodeId, which fall back to empty strings.
                        model?.channelCode?.let { put("channelCode", it) }
                        model?.multiCreditType?.let { put("multiCreditType", it) }
                    }
                )
            ),
            callback
        )
    }

    /** 认证记录保存 */
    fun saveCertifyRecordFlow(
        type: String? = null,
        status: String? = null,
        paramsExt: String? = null,
        extInfo: Map<String, Any?>? = null,
        callback: BaseNetCallback<String?>
    ) {
        // paramsExt is parsed twice: here into FinanceCashLoanExtraInfoModel, only to read
        // financeInfo, and again below into FinanceExtraInfoModel to read creditNo. When this
        // parse yields null, a default-constructed model is used, so model is non-null from here
        // on.
        val model = GsonHelper.fromJson(paramsExt, FinanceCashLoanExtraInfoModel::class.java, "GsonHelper_fromJson")
            ?: FinanceCashLoanExtraInfoModel()
        // creditNo comes from the second parse and can be null when paramsExt is null or has no
        // creditNo. type, status and extInfo are sent as given. financeInfo falls back to an empty
        // map. The callback is typed to a nullable String.
        ApiFacade.doRequest(
            getDewuJavaApi(FsCashLoanApi::class.java).saveCertifyRecordFlow(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams().addParams(
                        mapOf(
                            "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName ?: ""),
                            "creditNo" to
                                    GsonHelper.fromJson(
                                        paramsExt, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson"
                                    )?.creditNo,

                            "type" to type,
                            "status" to status,
                            "financeInfo" to (model.financeInfo ?: emptyMap<String, Any>()),
                            "extInfo" to extInfo
                        )
                    )
                )
            ), callback
        )
    }

    /** 补充OCR接口 */
    fun supplyOcr(
        ocrId: String,
        financeInfo: Map<String, Any?>? = null,
        creditNo: String? = null,
        bizMode: String? = null,
        callback: BaseNetCallback<CashLoanConsumerProcessStatusModel?>
    ) {
        // financeInfo and creditNo are passed straight through, null included, with no empty-value
        // fallback. The path comes from LoanBrandIsolatePath.SupplyOcr for bizMode, so a null
        // bizMode still selects whatever path that entry gives for null.
        ApiFacade.doRequest(
            getDewuJavaApi(FsCashLoanApi::class.java).supplyOcr(
                LoanBrandIsolatePath.SupplyOcr.getPath(bizMode),
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams().addParams(
                        mapOf(
                            "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName ?: ""),
                            "ocrId" to ocrId,
                            "financeInfo" to financeInfo,
                            "creditNo" to creditNo
                        )
                    )
                )
            ),
            callback
        )
    }

    /** 补充OCR弹窗咨询接口 */
    fun supplyOcrPopConsult(
        scene: String? = null,
        bizMode: String? = null,
        callback: BaseNetCallback<FsSupplyOcrPopInfo?>
    ) {
        // Sends only bizIdentity and scene, and scene may be null. The path comes from
        // LoanBrandIsolatePath.SupplyOcrPopConsult for bizMode, and the callback receives the
        // popup information model.
        ApiFacade.doRequest(
            getDewuJavaApi(FsCashLoanApi::class.java).supplyOcrPopConsult(
                LoanBrandIsolatePath.SupplyOcrPopConsult.getPath(bizMode),
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams().addParams(
                        mapOf(
                            "bizIdentity" to (FinancialStageKit.config?.bizIdentity?.bizName ?: ""),
                            "scene" to scene
                        )
                    )
                )
            ),
            callback
        )
    }
}
