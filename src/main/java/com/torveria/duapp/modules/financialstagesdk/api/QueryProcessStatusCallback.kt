/*
 * Handles the process-status result by taking one of two paths. When flowSwitch is true, it starts
 * a component query through CreditFlowFacade2 and wires the three ComponentQuery handlers into a
 * LoadingCallback. Otherwise it may open the wallet page (guarded by
 * FinancialStageKit.initialized), writes the floating flag into the extra-info JSON, routes to the
 * process node, and then closes the activity. A null status model does nothing and leaves the
 * activity open.
 */
package com.torveria.duapp.modules.financialstagesdk.api

import android.app.Activity
import android.os.SystemClock

import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceDelayFinishHelper
import com.torveria.duapp.modules.financialstagesdk.helper.LoadingCallback
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentSubmitModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceStageProcessEngineInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.FsRedPointModel
import com.torveria.duapp.modules.financialstagesdk.model.ProcessStatusModel
import com.torveria.duapp.modules.financialstagesdk.utils.RiskInfoFactory

import app.resource.ResourceStrings
import app.applystatus.CreditFlowFacade2

internal class QueryProcessStatusCallback(
    private val activity: Activity,
    private val delayFinish: Boolean,
    private val processId: String,
    private val nodeId: String,
    private val redPointModel: FsRedPointModel?,
    private val flowId: String,
    private val extraInfoJson: String?,
    private val backToWallet: Boolean?,
    private val financeFloating: Boolean?,
    private val scene: String?,
    private val params: Map<String, Any?>?,
    private val onFinish: Function0<Unit>?,
) : Function1<ProcessStatusModel?, Unit> {
    override operator fun invoke(processStatusModel: ProcessStatusModel?) {
        if (processStatusModel != null) {
            if (processStatusModel.flowSwitch == true) {
                val instance = CreditFlowFacade2
                val str = extraInfoJson
                // creditNo comes from the caller's extra-info JSON; if parsing yields null, the
                // query is sent with a null creditNo.
                val fromFinanceExtraInfoModel = GsonHelper.fromJson(
                    str,
                    FinanceExtraInfoModel::class.java,
                    "GsonHelper_fromJson"
                ) as FinanceExtraInfoModel?
                val creditNo = if (fromFinanceExtraInfoModel != null) fromFinanceExtraInfoModel.creditNo else null
                val createRiskInfo = RiskInfoFactory.createRiskInfo(activity)
                val str2 = processId
                // The success handler gets the raw extraInfoJson with the same processId and
                // nodeId, the failure handler gets onFinish, and the finish handler closes the
                // activity.
                val jSubscriber = LoadingCallback<ComponentSubmitModel>(
                    activity,
                    false,
                    "componentQuery",
                    ComponentQuerySuccess(activity, extraInfoJson, str2, nodeId, redPointModel, delayFinish),
                    ComponentQueryFailure(onFinish),
                    ComponentQueryFinish(activity, delayFinish),
                    ResourceStrings.getString(R.string.fs_loading_msg)
                )
                val bool = backToWallet
                val bool2 = financeFloating
                val str3 = scene
                val map = params
                val riskInfo = createRiskInfo
                // Arguments are positional, so reordering them here silently changes which value
                // the facade receives.
                instance.componentQuery(
                    creditNo,
                    str2,
                    flowId,
                    bool,
                    bool2,
                    str,
                    str3,
                    map,
                    riskInfo,
                    str,
                    jSubscriber
                )
                // Returning here skips the wallet check, the node routing and the direct finish
                // below; in this branch the activity is closed by ComponentQueryFinish rather than
                // by this method.
                return
            }
            // This is the same guard as in ComponentQuerySuccess: only an explicit financeFloating
            // of true suppresses the wallet step, so null still allows it.
            if (processStatusModel.backToWalletPage == true && processStatusModel.financeFloating != true) {
                val fSConfig = FinancialStageKit.config
                val iFsMyWalletPageTask = fSConfig.networkTask
                // Sharing FinancialStageKit.initialized with the success handler keeps the wallet
                // page from being opened again once either path has set it.
                if ((iFsMyWalletPageTask == null || !iFsMyWalletPageTask.isAvailable()) && !FinancialStageKit.initialized) {
                    ARouter.getInstance()
                        .build("/account/MyWalletPage")
                        .withBoolean("isFirstNotRequest", true)
                        .withLong("routerStartTime", SystemClock.elapsedRealtime())
                        .navigation(this.activity)
                    FinancialStageKit.initialized = true
                }
            }
            val second = processStatusModel.financeFloating
            var fromFinanceExtraInfoModel2 = GsonHelper.fromJson(
                extraInfoJson,
                FinanceExtraInfoModel::class.java,
                "GsonHelper_fromJson"
            ) as FinanceExtraInfoModel?
            if (fromFinanceExtraInfoModel2 == null) {
                fromFinanceExtraInfoModel2 = FinanceExtraInfoModel()
            }
            // The status model's floating flag overwrites any value from the input, even with
            // null, before re-serialising.
            fromFinanceExtraInfoModel2.isFinanceFloating = second
            val finaExtraInfoJson = GsonHelper.toJson(fromFinanceExtraInfoModel2)
            // Routing uses this handler's processId and nodeId, while the engine-info model is
            // built from the IDs returned in the status model.
            FinancialStageKit.toFlowProcessNode(
                activity, processStatusModel, processId, nodeId,
                redPointModel,
                finaExtraInfoJson,
                FinanceStageProcessEngineInfoModel(processStatusModel.processId, processStatusModel.nodeId)
            )
            // The activity is closed only after routing to the next node has been requested.
            FinanceDelayFinishHelper.finishActivity(
                activity,
                delayFinish,
                "FinancialStageKit.queryProcessStatus"
            )
        }
    }
}
