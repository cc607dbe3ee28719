/*
 * Opens the correct cash-loan step for the user by querying the consumer's process status and then
 * routing to a native OCR page, a face-auth activity or a URL page. showCurrentAuthPage parses the
 * incoming red-point map and extra-info JSON, sends the V1 status query through FsCashLoanFacade
 * and, on success, enriches the extra-info model with the returned node, finance and biz-mode data
 * before calling navigateToPage. Every stage reports a "finance_loan_node" event through the
 * optional soLoadTask, so reporting is skipped when that task is null. navigateToPage is also
 * public and can be called directly with an already converted status model.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.api

import android.app.Activity
import android.os.SystemClock
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.fenriria.Fenriria
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.api.config.BizIdentity
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanConsumerAuthStatusEnum
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanConsumerProcessStatusModel
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanConsumerProcessStatusV1Model
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.FinanceCashLoanExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.cashloan.net.FsCashLoanFacade
import com.torveria.duapp.modules.financialstagesdk.cashloan.utils.FsCashLoanUtil
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceDelayFinishHelper
import com.torveria.duapp.modules.financialstagesdk.helper.LoadingCallback
import com.torveria.duapp.modules.financialstagesdk.model.FsRedPointModel
import app.resource.ResourceStrings
import app.log2.AppLogger
import app.bindcard.FinanceRouter
import api.model.SimpleErrorMsg

object FsCashLoanKit {
    @JvmStatic
    @JvmOverloads
    fun showCurrentAuthPage(
        activity: Activity,
        delayFinish: Boolean = false,
        financeEntrance: String,
        pushTaskId: String? = null,
        redPointMap: Map<*, *>? = null,
        sceneType: String? = null,
        marketingInfo: String? = null,
        extraInfoModelJsonStr: String,
        paramsExtString: String? = null,
        financeFloating: Boolean? = null
    ) {
        Fenriria.preLoad(
                    "4ef8d8f79443f54450cb373c0234bbb1", "797ea4e1342f6f3ceaae20019e2b0b62", "51729d0a1ca293b5e62ad6982e8e1856", "bf44eeba6638a1e695e2208c0b7dc09d", "846cd0bd220d1846595713281202613f", "430240fc469a37acdd42ad8e6b836905"
                )
        // The map is converted to JSON and then parsed into FsRedPointModel, so a null map, a
        // failed serialization or a failed parse each fall back to a default FsRedPointModel
        // instead of failing.
        val redPointModel = if (redPointMap == null) FsRedPointModel() else (GsonHelper.toJson(redPointMap)?.let {
            GsonHelper.fromJson(it, FsRedPointModel::class.java, "GsonHelper_fromJson") ?: FsRedPointModel()
        } ?: FsRedPointModel())
        // A JSON string that does not parse yields an empty model, and the marketing info is still
        // applied to it afterwards.
        val fcreInfoModel =
            GsonHelper.fromJson(extraInfoModelJsonStr, FinanceCashLoanExtraInfoModel::class.java, "GsonHelper_fromJson")
                ?: FinanceCashLoanExtraInfoModel()
        fcreInfoModel.updateMarketingInfo(marketingInfo)
        // Reported before the request is sent. The query_error and query_success events below
        // reuse the same String1/String2/String3 shape, adding "errorMeg" or "result" to the
        // String3 JSON.
        FinancialStageKit.config.soLoadTask?.onSuccess("finance_loan_node", mapOf(
            "String1" to "node_query",
            "String2" to true.toString(),
            "String3" to GsonHelper.toJsonString(mapOf(
                "finance_entrance" to financeEntrance,
                "sceneType" to sceneType,
                "isFinanceFloating" to financeFloating?.toString(),
                "extraInfoModelJsonStr" to fcreInfoModel.toJsonString(),
            ))
        ))
        
        // LoadingCallback receives a success lambda, an error lambda and a completion lambda in
        // that order, followed by the loading message.
        FsCashLoanFacade.instance.queryConsumerProcessStatusV1(financeEntrance, financeFloating, fcreInfoModel, paramsExtString, LoadingCallback<CashLoanConsumerProcessStatusV1Model>(
            activity,
            false,
            "queryConsumerProcessStatusV1",
            { t: CashLoanConsumerProcessStatusV1Model? ->
                if (t == null) {
                    // A null body counts as a failure for reporting only: unlike the error lambda
                    // it shows no toast, and no page is opened.
                    FinancialStageKit.config.soLoadTask?.onSuccess("finance_loan_node", mapOf(
                        "String1" to "query_error",
                        "String2" to true.toString(),
                        "String3" to GsonHelper.toJsonString(mapOf(
                            "finance_entrance" to financeEntrance,
                            "sceneType" to sceneType,
                            "isFinanceFloating" to financeFloating?.toString(),
                            "extraInfoModelJsonStr" to fcreInfoModel.toJsonString(),
                            "errorMeg" to "data is null",
                        ))
                    ))
                } else {
                    // the wallet page is opened at most once
                    if (t.backToWalletPage == true && t.financeFloating != true && (FinancialStageKit.config.networkTask?.isAvailable() != true && !FinancialStageKit.initialized)) {
                        // routerStartTime uses elapsedRealtime, a monotonic clock since boot, so
                        // it is unaffected by wall-clock changes.
                        ARouter.getInstance()
                            .build("/account/MyWalletPage")
                            .withBoolean("isFirstNotRequest", true)
                            .withLong("routerStartTime", SystemClock.elapsedRealtime())
                            .navigation(activity)
                        FinancialStageKit.initialized = true
                    }
                    // fcreInfoModel2 carries the flow switch, finance info, node ids and biz mode,
                    // and its JSON is what the next page receives. The query_success event below
                    // still serializes fcreInfoModel.
                    val fcreInfoModel2 = fcreInfoModel.updateFlowSwitch(true)
                    // financeInfo arrives as a JSON string and is parsed into a map, and it is
                    // skipped entirely when null or empty.
                    if (t.financeInfo?.isNotEmpty() == true) {
                        fcreInfoModel2.updateFinanceInfo(GsonHelper.fromJson(t.financeInfo, object : TypeToken<Map<String, Any?>>() {}.type, "GsonHelper_fromJson"))
                    }
                    fcreInfoModel2.updateNodeInfo(t.processId, t.nodeId, t.creditNo, t.productCode)
                    fcreInfoModel2.updateBizMode(t.bizMode)
                    FinancialStageKit.config.soLoadTask?.onSuccess("finance_loan_node", mapOf(
                        "String1" to "query_success",
                        "String2" to true.toString(),
                        "String3" to GsonHelper.toJsonString(mapOf(
                            "finance_entrance" to financeEntrance,
                            "sceneType" to sceneType,
                            "isFinanceFloating" to financeFloating?.toString(),
                            "extraInfoModelJsonStr" to fcreInfoModel.toJsonString(),
                            "result" to GsonHelper.toJsonString(t),
                        ))
                    ))
                    // The entrance from the response takes priority unless it is null or empty, in
                    // which case the caller's value is used. The theme string is read from
                    // deviceTask only when bizMode is "FLOW", defaulting to "". For any other mode
                    // it is null. A null financeFloating in the response becomes false.
                    navigateToPage(
                        activity,
                        t.mapToCashLoanConsumerProcessStatusModel(),
                        if (t.financeEntrance.isNullOrEmpty()) financeEntrance else t.financeEntrance,
                        pushTaskId,
                        redPointModel,
                        sceneType,
                        paramsExtString = paramsExtString,
                        themeExtString = if (t.bizMode == "FLOW") FinancialStageKit.config.deviceTask?.getString("loan_flow_theme_ext_string", "") else null,
                        financeFloating = t.financeFloating == true,
                        extraInfoModelJsonStr = fcreInfoModel2.toJsonString()
                    )
                }
            },
            { error: SimpleErrorMsg<CashLoanConsumerProcessStatusV1Model>? ->
                ToastUtils.showToast(error?.msg)
                // Service errors show the message as a toast and are reported with that same
                // message. A null error gives a null toast text and a null errorMeg.
                FinancialStageKit.config.soLoadTask?.onSuccess("finance_loan_node", mapOf(
                    "String1" to "query_error",
                    "String2" to true.toString(),
                    "String3" to GsonHelper.toJsonString(mapOf(
                        "finance_entrance" to financeEntrance,
                        "sceneType" to sceneType,
                        "isFinanceFloating" to financeFloating?.toString(),
                        "extraInfoModelJsonStr" to fcreInfoModel.toJsonString(),
                        "errorMeg" to error?.msg,
                    ))
                ))
            },
            {
                // The completion lambda passes the caller's delayFinish to
                // FinanceDelayFinishHelper together with the activity that launched the query.
                FinanceDelayFinishHelper.finishActivity(activity, delayFinish, "FsCashLoanKit.newQueryProcessStatus")
            },
            ResourceStrings.getString(R.string.pi_finance_loading_msg)
        ))
    }

    /**
     * Dispatches on data.toPage. The OCR status opens the native apply-auth page, the first- and
     * second-face statuses start the face-auth activity, and every other value goes through the
     * returned pageUrl. Nullable string extras are sent as "" on the OCR route, except
     * extraInfoModelJsonStr, which is passed as given.
     */
    @JvmStatic
    fun navigateToPage(
        activity: Activity,
        data: CashLoanConsumerProcessStatusModel,
        financeEntrance: String?,
        pushTaskId: String?,
        redPointModel: FsRedPointModel?,
        sceneType: String? = null,
        paramsExtString: String? = null,
        themeExtString: String? = null,
        financeFloating: Boolean? = null,
        extraInfoModelJsonStr: String? = null,
    ) {
        if (data.toPage == CashLoanConsumerAuthStatusEnum.CASH_LOAN_CONSUMER_OCR_PAGE.status) {
            ARouter.getInstance()
                .build("/financial_stage/ClConsumerApplyAuthPage")
                .withString("finance_entrance", financeEntrance ?: "")
                .withString("push_task_id", pushTaskId ?: "")
                .withString("sceneType", sceneType ?: "")
                .withString("paramsExtString", paramsExtString ?: "")
                .withString("themeExtString", themeExtString ?: "")
                .withBoolean("isFinanceFloating", financeFloating == true)
                .withString("extraInfoModelJsonStr", extraInfoModelJsonStr)
                .navigation(activity)
        } else if (data.toPage == CashLoanConsumerAuthStatusEnum.CASH_LOAN_CONSUMER_FACE_PAGE.status || data.toPage == CashLoanConsumerAuthStatusEnum.CASH_LOAN_CONSUMER_SECOND_FACE_PAGE.status) {
            // On the face route the floating flag is not passed separately. It is written into the
            // re-parsed extra-info model, which is serialized again, so an unparseable input
            // becomes a default model that carries only that flag.
            val fcreInfoModel = GsonHelper.fromJson(extraInfoModelJsonStr, FinanceCashLoanExtraInfoModel::class.java, "GsonHelper_fromJson")
                ?: FinanceCashLoanExtraInfoModel()
            fcreInfoModel.isFinanceFloating = financeFloating
            val intent = FinanceRouter.routeAuthFaceIntent(
                activity,
                financeEntrance = financeEntrance,
                pushTaskId = pushTaskId,
                sceneType = sceneType,
                extraInfoModelJsonStr = GsonHelper.toJsonString(fcreInfoModel),
                paramsExtString = paramsExtString,
                themeExtString = themeExtString,
                isCashLoanSource = true
            )
            activity.startActivity(intent)
        } else {
            // Reached for any toPage value other than the OCR and face statuses.
            val pageUrl = data.pageUrl
            if (pageUrl.isNullOrEmpty()) {
                // The Throwable is never thrown. It only captures the current call stack for the
                // finance_url_null report, after which the method returns without navigating.
                val exception = Throwable()
                val stack = Log.getStackTraceString(exception)
                FinancialStageKit.config.soLoadTask?.onSuccess(
                    "finance_url_null",
                    mapOf(
                        "String1" to "FsCashLoanKit.toPage",
                        "String2" to stack,
                        "String3" to pageUrl
                    )
                )
                return
            }

            // 跳转到相应的页面
            val pageSchemeUrl = FsCashLoanUtil.buildUrl(
                financeFloating,
                pageUrl,
                financeEntrance,
                pushTaskId,
                GsonHelper.toJson(redPointModel),
                extraInfoModelJsonStr
            )
            // Under the DE_WU identity the URL is opened through networkTask and logged. Any other
            // identity hands it to preloadTask.sendEvent with an empty third argument, and nothing
            // happens when that task is null.
            if (FinancialStageKit.config.bizIdentity == BizIdentity.DE_WU) {
                FinancialStageKit.config.networkTask?.openPage(activity, pageSchemeUrl)
                AppLogger.info("FsCashLoanKit.showWebPage pageUrl = $pageSchemeUrl")
            } else {
                FinancialStageKit.config.preloadTask?.sendEvent(activity, pageSchemeUrl, "")
            }
        }
    }
}
