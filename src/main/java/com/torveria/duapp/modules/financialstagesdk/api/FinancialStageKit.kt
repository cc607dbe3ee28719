/*
 * Decides where a user goes next in the installment credit flow: a native page, a dialog, or a web
 * page sent through config.preloadTask. queryStage wraps queryProcessStatus. That method picks one
 * of three paths: a component query through CreditFlowFacade2 when the extra JSON's flow switch is
 * on, direct routing from a status the caller already holds, or a PayFacade status query. Each
 * result goes to toFlowComponent or toFlowProcessNode, which branch first on status and then on
 * the component or process node. Both rely on the shared lateinit config, so it must be assigned
 * before any routing or URL building.
 */
package com.torveria.duapp.modules.financialstagesdk.api

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.applystatus.CreditFlowFacade2
import app.applystatus.PayFacade
import app.bindcard.FinanceRouter
import app.client.FinancialStageConfig
import app.log2.AppLogger
import app.resource.ResourceStrings
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.fenriria.Fenriria
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.StageOcrFinanceSource
import com.torveria.duapp.modules.financialstagesdk.StageOcrType
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceDelayFinishHelper
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.helper.LoadingCallback
import com.torveria.duapp.modules.financialstagesdk.model.ApplyProcessNodeEnum
import com.torveria.duapp.modules.financialstagesdk.model.AuthResultModel
import com.torveria.duapp.modules.financialstagesdk.model.AuthStatusEnum
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceStageProcessEngineInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.FsRedPointModel
import com.torveria.duapp.modules.financialstagesdk.model.ProcessStatusModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentSubmitModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.StageComponentEnum
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FsInstallmentOpenHawkActivity
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsInstallmentOpenDialog
import com.torveria.duapp.modules.financialstagesdk.utils.RiskInfoFactory
import com.torveria.duapp.modules.financialstagesdk.utils.UrlParamUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.addLifecycleObserverWith
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * FinancialStage SDK 入口：授信流程状态查询与页面流转。
 */
object FinancialStageKit {
    /**
     * Lateinit, so reading it before the host assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var application: Application

    /**
     * Lateinit and read by buildUrl and both routers; its tasks are nullable and called with ?.,
     * so a missing task silently skips that step (URL encoding, web open, tracking or reporting).
     */
    lateinit var config: FinancialStageConfig

    @JvmField
    var initialized: Boolean = false

    /**
     * URL 拼装。
     */
    fun buildUrl(
        url: String?,
        financeEntrance: String?,
        pushTaskId: String? = null,
        extraInfoModelJsonStr: String?,
        fqNum: Int? = null,
        orderNo: String? = null
    ): String {
        // A null url becomes empty, so the first parameter added to it starts with "?".
        var result = url ?: ""
        // Each parameter checks the growing string for "?" to choose the separator; for example
        // "p" with entrance "a" and push id "t" becomes "p?finance_entrance=a&push_task_id=t".
        // Values are appended as given.
        if (!financeEntrance.isNullOrEmpty()) {
            result += if (result.contains("?")) "&finance_entrance=$financeEntrance" else "?finance_entrance=$financeEntrance"
        }
        if (!pushTaskId.isNullOrEmpty()) {
            result += if (result.contains("?")) "&push_task_id=$pushTaskId" else "?push_task_id=$pushTaskId"
        }
        if (!extraInfoModelJsonStr.isNullOrEmpty()) {
            var str = extraInfoModelJsonStr
            // The JSON is URL-encoded only when the config task resolves this key to "1" (default
            // "0"); otherwise the raw JSON is appended. If encoding throws, the error is logged
            // and the raw string is used.
            if (config.configTask?.resolve("559_finance_url_encode", "0") == "1") {
                str = try {
                    URLEncoder.encode(extraInfoModelJsonStr, StandardCharsets.UTF_8.name())
                } catch (e: Exception) {
                    AppLogger.error("exception：", e)
                    extraInfoModelJsonStr
                }
            }
            result += if (result.contains("?")) "&extraInfoModelJsonStr=$str" else "?extraInfoModelJsonStr=$str"
        }
        // Only null skips fqNum; zero is still appended as "fqNum=0".
        if (fqNum != null) {
            result += if (result.contains("?")) "&fqNum=$fqNum" else "?fqNum=$fqNum"
        }
        if (!orderNo.isNullOrEmpty()) {
            // The query key is orderNum, although the argument is orderNo.
            result += if (result.contains("?")) "&orderNum=$orderNo" else "?orderNum=$orderNo"
        }

        // Parses the original JSON, not the possibly encoded copy, so the floating check gives the
        // same answer whether or not encoding ran; a null model leaves the URL unchanged.
        val financeExtraInfoModel = GsonHelper.fromJson(
            extraInfoModelJsonStr, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson"
        )
        if (financeExtraInfoModel?.isFinanceFloating == true) {
            return UrlParamUtils.appendOrReplaceParam(result, "isFinanceFloating", "true")
        }
        return result
    }

    /**
     * The installment query after a payment (the old name of queryProcessStatus, which the
     * process-status handler's comments still use): the entrance is the zone id, and the caller's
     * buried params and flag travel in the extra JSON as financeInfo and isFinanceFloating.
     */
    fun queryStage(activity: Activity, buriedParam: Map<String, Any>?, businessFlag: Boolean, zoneId: String) {
        val extraInfo = FinanceExtraInfoModel(financeEntrance = zoneId).apply {
            financeInfo = buriedParam
            isFinanceFloating = businessFlag
        }
        // No token is passed, so the direct-routing branch is never taken here and a network query
        // always runs; finish stays false, so the calling activity is kept.
        queryProcessStatus(
            activity = activity,
            financeEntrance = zoneId,
            extraInfoModelJsonStr = GsonHelper.toJson(extraInfo)
        )
    }

    /**
     * 主入口：进件流程状态查询 / 鉴权结果流转。
     */
    @Suppress("UNCHECKED_CAST", "LongParameterList")
    fun queryProcessStatus(
        token: String? = null,
        code: String? = null,
        authId: String? = null,
        activity: Activity,
        finish: Boolean = false,
        financeEntrance: String?,
        pushTaskId: String? = null,
        modules: Map<String, Any?>? = null,
        financeToken: String? = null,
        extraInfoModelJsonStr: String? = null,
        clear: Boolean? = false,
        storeId: String? = null,
        bindcard: Boolean? = null,
        authResultList: List<Any?>? = null,
        orderNo: String? = null,
        lifecycleState: String? = null,
        extra: Map<String, Any?>? = null,
        callback: (() -> Unit)? = null,
        dataMap: Map<String, Any?>? = null
    ) {
        // Turns the modules map into FsRedPointModel by serialising it to JSON and parsing it
        // back; null modules or a failed parse gives a default model. Only the non-flow branches
        // use it.
        val fsRedPointModel = modules?.let { map ->
            GsonHelper.toJson(map)?.let { jsonString ->
                GsonHelper.fromJson(jsonString, FsRedPointModel::class.java, "GsonHelper_fromJson")
            }
        } ?: FsRedPointModel()

        // Runs on every call, before any branch is chosen, always with these six fixed arguments.
        Fenriria.preLoad(
            "4ef8d8f79443f54450cb373c0234bbb1",
            "797ea4e1342f6f3ceaae20019e2b0b62",
            "51729d0a1ca293b5e62ad6982e8e1856",
            "bf44eeba6638a1e695e2208c0b7dc09d",
            "846cd0bd220d1846595713281202613f",
            "430240fc469a37acdd42ad8e6b836905"
        )

        // When the switch in the extra JSON is on, token, code and the other status arguments are
        // not consulted, and the component query always runs.
        if (FinanceExtraInfoHelper.isFlowSwitchOn(extraInfoModelJsonStr)) {
            // Unlike the PayFacade branch, orderNo is not merged in here; only dataMap is merged
            // into the extra JSON.
            val dataMap2 = FinanceExtraInfoHelper.mergeExtraInfo(
                extraInfoModelJsonStr,
                dataMap = dataMap
            )
            // The credit number comes from the merged JSON and may be null when the JSON has none.
            val creditNo = GsonHelper.fromJson(
                dataMap2, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson"
            )?.creditNo
            // Risk info is collected from the activity on each call, just before the request.
            val riskInfo = RiskInfoFactory.createRiskInfo(activity)

            // LoadingCallback gets a tag, a success lambda, two further lambdas and the loading
            // text. The second lambda runs the caller's callback, and the third finishes the
            // activity.
            CreditFlowFacade2.componentQuery(
                creditNo,
                financeEntrance, financeToken, false, null, dataMap2, lifecycleState, extra,
                riskInfo, dataMap2,
                LoadingCallback(
                    activity,
                    false,
                    "componentQuery",
                    { response ->
                        val model = response ?: return@LoadingCallback
                        // A null response returns early, with no routing and no finishing. The
                        // red-point model and the clear flag are passed as null, so the bill
                        // center gets no red-point data and the auth dialog opens at once.
                        toFlowComponent(
                            activity,
                            model,
                            financeEntrance,
                            pushTaskId,
                            null,
                            dataMap2,
                            finish
                        )
                        // Finishing comes after routing so the next page is already started; the
                        // finish flag is passed through to FinanceDelayFinishHelper.
                        FinanceDelayFinishHelper.finishActivity(activity, finish, "FinancialStageKit.queryProcessStatus")
                    },
                    {
                        callback?.invoke()
                    },
                    {
                        FinanceDelayFinishHelper.finishActivity(activity, finish, "FinancialStageKit.queryProcessStatus")
                    },
                    ResourceStrings.getString(R.string.loading)
                )
            )
        } else {
            // 已带回状态时直接流转；补件节点缺少鉴权结果时仍需重新查询
            if (!token.isNullOrEmpty() && (token != AuthStatusEnum.INIT.status || !code.isNullOrEmpty()) &&
                !(token == AuthStatusEnum.INIT.status &&
                    code == ApplyProcessNodeEnum.SUPPLY_OCR_OR_FACE.processNode &&
                    authResultList.isNullOrEmpty())
            ) {
                // The direct route needs a non-empty token, plus either a non-INIT token or a
                // non-empty code, and it excludes INIT with the supply node and no auth results.
                // So INIT with an empty code queries, INIT with the supply node and an empty list
                // queries, and the same case with a list routes here. Generic erasure means the
                // list cast is unchecked, so elements must be AuthResultModel or null.
                val model = ProcessStatusModel(token, code, authId, authResultList = authResultList as List<AuthResultModel?>?)
                // Routes with the caller's raw extra JSON; dataMap and orderNo are merged only in
                // the query branch below.
                toFlowProcessNode(
                    activity,
                    model,
                    financeEntrance,
                    pushTaskId,
                    fsRedPointModel,
                    extraInfoModelJsonStr,
                    null
                )
                FinanceDelayFinishHelper.finishActivity(activity, finish, "FinancialStageKit.queryProcessStatus")
            } else {
                // Merges dataMap and orderNo into the extra JSON, and the same merged string is
                // then used for routing.
                val dataMap2 = FinanceExtraInfoHelper.mergeExtraInfo(
                    extraInfoModelJsonStr,
                    dataMap = dataMap,
                    orderNo = orderNo
                )
                // clear, storeId and bindcard are used only by this query; the direct route and
                // the component flow ignore them.
                PayFacade.queryProcessStatus(
                    financeEntrance,
                    financeToken,
                    clear,
                    storeId,
                    bindcard,
                    dataMap2,
                    LoadingCallback(
                        activity,
                        false,
                        "queryProcessStatus",
                        { response ->
                            val model = response ?: return@LoadingCallback
                            // Routes with the merged JSON, so the pages opened next see the merged
                            // fields.
                            toFlowProcessNode(
                                activity,
                                model,
                                financeEntrance,
                                pushTaskId,
                                fsRedPointModel,
                                dataMap2,
                                null
                            )
                            FinanceDelayFinishHelper.finishActivity(activity, finish, "FinancialStageKit.queryProcessStatus")
                        },
                        {
                            // Here the caller's callback and the finish both run in the same
                            // lambda, and no third lambda is given.
                            callback?.invoke()
                            FinanceDelayFinishHelper.finishActivity(activity, finish, "FinancialStageKit.queryProcessStatus")
                        },
                        null,
                        ResourceStrings.getString(R.string.loading)
                    )
                )
            }
        }
    }

    /**
     * Builds the router intent only to reuse its extras, then navigates through ARouter with the
     * supply-info liveness scene type sent as a string.
     */
    fun navigateToFaceAuth(activity: Activity, financeEntrance: String?, extraInfoModelJsonStr: String?) {
        val intent = FinanceRouter.routeAuthFaceIntent(
            activity,
            sceneType = LivenessSceneType.SCENE_TYPE_APPLY_SUPPLY_INFO.sceneType.toString(),
            financeEntrance = financeEntrance,
            extraInfoModelJsonStr = extraInfoModelJsonStr
        )
        ARouter.getInstance()
            .build("/financial_stage/RouteAuthFaceActivity")
            .with(intent.extras)
            .navigation(activity)
    }

    /**
     * The caller's financeSource is passed as the upload page's type, while its own financeSource
     * is fixed to the supplement-ID-card-credit source.
     */
    fun navigateToIdUpload(
        activity: Activity,
        financeSource: String?,
        financeEntrance: String?,
        buttonSupplyIdCard: Boolean?,
        extraInfoModelJsonStr: String?
    ) {
        val intent = FinanceRouter.installmentUploadIdIntent(
            activity,
            type = financeSource,
            financeSource = StageOcrFinanceSource.FINANCE_SOURCE_SUPPLEMENT_ID_CARD_CREDIT.financeSource,
            financeEntrance = financeEntrance,
            needFace = buttonSupplyIdCard == true,
            extraInfoModelJsonStr = extraInfoModelJsonStr
        )
        ARouter.getInstance()
            .build("/financial_stage/InstallmentUploadIDPage")
            .with(intent.extras)
            .navigation(activity)
    }

    /**
     * Branches on component status: SUCCESS opens the bill center and any status other than INIT
     * opens the apply result. INIT dispatches on the component, and a component matching none of
     * the branches does nothing.
     */
    fun toFlowComponent(
        activity: Activity,
        model: ComponentSubmitModel,
        financeEntrance: String?,
        pushTaskId: String?,
        fsRedPointModel: FsRedPointModel?,
        extraInfoModelJsonStr: String?,
        clear: Boolean?
    ) {
        val status = model.status
        if (status == AuthStatusEnum.INIT.status) {
            val component = model.component
            // The two H5 authorization components and the full protocol page skip this block and
            // open model.url on the web, keeping the push id but with no fqNum or orderNo.
            if (component != StageComponentEnum.H5_AUTHORIZATION_NORMAL.component &&
                component != StageComponentEnum.H5_SIMPLE_OCR_AUTHORIZATION.component &&
                component != StageComponentEnum.FULL_PROTOCOL_PAGE.component
            ) {
                if (component == StageComponentEnum.APP_AUTHORIZATION.component) {
                    // The new landing opens a full activity, passing the flow info updated with
                    // this model and the container height (null becomes 0). The old landing shows
                    // a dialog instead.
                    if (model.newLandingRender == true) {
                        val updateFlowInfo = FinanceExtraInfoHelper.updateFlowInfo(
                            extraInfoModelJsonStr, securityFeature = model
                        )
                        val pageHeight = model.appAuthContainerHeight ?: 0
                        val intent = Intent(activity, FsInstallmentOpenHawkActivity::class.java).apply {
                            putExtra("financeEntrance", financeEntrance)
                            putExtra("extraInfoModelJsonStr", updateFlowInfo)
                            putExtra("pageHeight", pageHeight)
                        }
                        activity.startActivity(intent)
                    } else {
                        val newInstance = FsInstallmentOpenDialog.newInstance(financeEntrance, null, extraInfoModelJsonStr)
                        // With clear set, the dialog is shown only when the activity's onDestroy
                        // fires, using that activity's fragment manager, and the activity's class
                        // name is reported first. A non-AppCompatActivity gets no observer, so no
                        // dialog appears.
                        if (clear == true) {
                            val simpleName = activity::class.java.simpleName
                            config.soLoadTask?.onSuccess(
                                "financeRouterActivityNodeIdAppAuth",
                                mapOf("String1" to simpleName)
                            )
                            (activity as? AppCompatActivity)?.addLifecycleObserverWith(onDestroy = {
                                newInstance.show(it.supportFragmentManager, null)
                            })
                        } else {
                            newInstance.show((activity as? FragmentActivity)?.supportFragmentManager, null)
                        }
                    }
                } else if (component == StageComponentEnum.H5_AUTHORIZATION_ORDER.component) {
                    // Order authorization sends no push id. The floating flag comes from
                    // model.financeFloating, and fqNum and orderNo are parsed from the original
                    // extra JSON, so absent fields leave those parameters out.
                    config.preloadTask?.sendEvent(
                        activity, buildUrl(
                            model.url, financeEntrance, extraInfoModelJsonStr = FinanceExtraInfoHelper.updateFinanceFloating(
                                model.financeFloating, extraInfoModelJsonStr
                            ), fqNum = FinanceExtraInfoHelper.parseFinanceExtraInfoModel(extraInfoModelJsonStr)?.fqNum, orderNo = FinanceExtraInfoHelper.parseFinanceExtraInfoModel(extraInfoModelJsonStr)?.orderNo
                        ), ""
                    )
                    // Sends a fixed exposure tracking event after the web page request, only for
                    // this component.
                    config.sdkTask?.trackAsync("finance_app_exposure", "400002", "7340")
                } else if (component == StageComponentEnum.REAL_NAME.component) {
                    // Real-name and supplementary information both open the same OCR page,
                    // starting at step 1 here and step 3 below.
                    ARouter.getInstance().build("/financial_stage/ApplyStepOcrPage")
                        .withString("finance_entrance", financeEntrance)
                        .withString("push_task_id", pushTaskId)
                        .withInt("currentStep", 1)
                        .withString("extraInfoModelJsonStr", extraInfoModelJsonStr)
                        .navigation(activity)
                } else if (component == StageComponentEnum.SIMPLE_REAL_NAME.component) {
                    ARouter.getInstance().build("/financial_stage/FsRealNameAuthActivity")
                        .withString("finance_entrance", financeEntrance)
                        .withString("extraInfoModelJsonStr", extraInfoModelJsonStr)
                        .navigation(activity)
                } else if (component == StageComponentEnum.SUPPLEMENTARY_INFORMATION.component) {
                    ARouter.getInstance().build("/financial_stage/ApplyStepOcrPage")
                        .withString("finance_entrance", financeEntrance)
                        .withString("push_task_id", pushTaskId)
                        .withInt("currentStep", 3)
                        .withString("extraInfoModelJsonStr", extraInfoModelJsonStr)
                        .navigation(activity)
                } else if (component == StageComponentEnum.RESULT_PAGE.component) {
                    FinanceRouter.openApplyResult(activity, financeEntrance, pushTaskId, extraInfoModelJsonStr)
                } else if (component == StageComponentEnum.SUPPLY_OCR.component) {
                    // needFace is passed as null, so the upload page is opened with needFace
                    // false.
                    navigateToIdUpload(
                        activity, StageOcrType.TYPE_FLOW_CREDIT_NODE_SUPPLY.type, financeEntrance,
                        null, extraInfoModelJsonStr
                    )
                } else if (component == StageComponentEnum.SUPPLY_FACE.component) {
                    navigateToFaceAuth(activity, financeEntrance, extraInfoModelJsonStr)
                } else if (component == StageComponentEnum.SYSTEM_CLOSE.component) {
                    // Opens the system update page with no extras.
                    ARouter.getInstance().build("/financial_stage/SystemUpdateActivity").navigation(activity)
                }
            } else {
                config.preloadTask?.sendEvent(
                    activity,
                    buildUrl(model.url, financeEntrance, pushTaskId, extraInfoModelJsonStr), ""
                )
            }
        } else if (status == AuthStatusEnum.SUCCESS.status) {
            // Only this success branch uses the red-point model; the other branches pass the extra
            // JSON instead.
            FinanceRouter.openBillCenter(activity, pushTaskId, fsRedPointModel, financeEntrance = financeEntrance)
        } else {
            FinanceRouter.openApplyResult(activity, financeEntrance, pushTaskId, extraInfoModelJsonStr)
        }
    }

    /**
     * Shares toFlowComponent's shape but keys on processNode. INIT picks a page by node, NOT_OPEN
     * opens model.url, SUCCESS opens the bill center, and WAIT_PROCESS, PROCESS, FAIL and unknown
     * statuses all open the apply result.
     */
    internal fun toFlowProcessNode(
        activity: Activity,
        model: ProcessStatusModel,
        financeEntrance: String?,
        pushTaskId: String?,
        fsRedPointModel: FsRedPointModel?,
        extraInfoModelJsonStr: String?,
        stageProcessEngineInfoModel: FinanceStageProcessEngineInfoModel?
    ) {
        val status = model.status
        if (status == AuthStatusEnum.INIT.status) {
            val processNodeRemote = model.processNode
            // All three agreement nodes open the same web page, built with the push id and the
            // extra JSON.
            if (processNodeRemote == ApplyProcessNodeEnum.AGREEMENT.processNode
                || processNodeRemote == ApplyProcessNodeEnum.AGREEMENT_POP.processNode
                || processNodeRemote == ApplyProcessNodeEnum.AGREEMENT_AND_HAND_INFO.processNode
            ) {
                config.preloadTask?.sendEvent(
                    activity,
                    buildUrl(model.url, financeEntrance, pushTaskId, extraInfoModelJsonStr), ""
                )
            } else if (processNodeRemote == ApplyProcessNodeEnum.IDENTIFY.processNode) {
                ARouter.getInstance().build("/financial_stage/ApplyStepOcrPage")
                    .withString("finance_entrance", financeEntrance)
                    .withString("push_task_id", pushTaskId)
                    .withInt("currentStep", 1)
                    .withString("extraInfoModelJsonStr", extraInfoModelJsonStr)
                    .navigation(activity)
            } else if (processNodeRemote == ApplyProcessNodeEnum.IDENTIFY_HAND.processNode) {
                ARouter.getInstance().build("/financial_stage/FsRealNameAuthActivity")
                    .withString("finance_entrance", financeEntrance)
                    .withString("extraInfoModelJsonStr", extraInfoModelJsonStr)
                    .navigation(activity)
            } else if (processNodeRemote == ApplyProcessNodeEnum.PERSONAL.processNode) {
                ARouter.getInstance().build("/financial_stage/ApplyStepOcrPage")
                    .withString("finance_entrance", financeEntrance)
                    .withString("push_task_id", pushTaskId)
                    .withInt("currentStep", 3)
                    .withString("extraInfoModelJsonStr", extraInfoModelJsonStr)
                    .navigation(activity)
            } else if (processNodeRemote == ApplyProcessNodeEnum.WAIT_RESULT.processNode) {
                FinanceRouter.openApplyResult(activity, financeEntrance, pushTaskId, extraInfoModelJsonStr)
            } else if (processNodeRemote == ApplyProcessNodeEnum.SUPPLY_OCR_OR_FACE.processNode) {
                // OCR-only or OCR-plus-face opens ID upload, with needFace equal to
                // needOcrAndFace, so face follows OCR only in the combined case. Face-only opens
                // liveness, and when no requirement is set nothing opens.
                if (model.needOnlyOcr() || model.needOcrAndFace()) {
                    navigateToIdUpload(
                        activity, StageOcrType.TYPE_CREDIT_NODE_SUPPLY.type, financeEntrance,
                        model.needOcrAndFace(),
                        extraInfoModelJsonStr
                    )
                } else if (model.needOnlyFace()) {
                    navigateToFaceAuth(activity, financeEntrance, extraInfoModelJsonStr)
                }
            } else if (processNodeRemote == ApplyProcessNodeEnum.All_CHANNEL_CLOSED.processNode) {
                ARouter.getInstance().build("/financial_stage/SystemUpdateActivity").navigation(activity)
            } else if (processNodeRemote == ApplyProcessNodeEnum.UNION_CREDIT_SUPPLY_IDENTIFY.processNode) {
                // Unlike the other pages, this intent is started directly rather than through
                // ARouter, and it is the only place stageProcessEngineInfoModel is used; both
                // calls in this object pass null.
                val intent = FinanceRouter.installmentUploadIdIntent(
                    activity,
                    type = StageOcrType.TYPE_APPLY_RESULT_SUPPLY.type,
                    financeSource = StageOcrFinanceSource.FINANCE_SOURCE_UNION_CREDIT_SUPPLEMENT_ID_CARD.financeSource,
                    financeEntrance = financeEntrance,
                    extraInfoModelJsonStr = extraInfoModelJsonStr,
                    processEngineInfo = stageProcessEngineInfoModel
                )
                activity.startActivity(intent)
            }
        } else if (status == AuthStatusEnum.WAIT_PROCESS.status || status == AuthStatusEnum.PROCESS.status) {
            FinanceRouter.openApplyResult(activity, financeEntrance, pushTaskId, extraInfoModelJsonStr)
        } else if (status == AuthStatusEnum.SUCCESS.status) {
            FinanceRouter.openBillCenter(activity, pushTaskId, fsRedPointModel, financeEntrance = financeEntrance)
        } else if (status == AuthStatusEnum.NOT_OPEN.status) {
            // Not-open users get the web page built from model.url, the same way as the agreement
            // nodes.
            config.preloadTask?.sendEvent(
                activity,
                buildUrl(model.url, financeEntrance, pushTaskId, extraInfoModelJsonStr), ""
            )
        } else if (status == AuthStatusEnum.FAIL.status) {
            // FAIL and any unrecognised status end at the apply result page, the same as the
            // waiting statuses.
            FinanceRouter.openApplyResult(activity, financeEntrance, pushTaskId, extraInfoModelJsonStr)
        } else {
            FinanceRouter.openApplyResult(activity, financeEntrance, pushTaskId, extraInfoModelJsonStr)
        }
    }
}
