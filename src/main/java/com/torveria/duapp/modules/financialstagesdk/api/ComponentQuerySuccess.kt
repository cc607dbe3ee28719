/*
 * Success handler for the component query. Given a non-null result, it may first open the wallet
 * page, then rebuilds the extra-info JSON and hands everything to
 * FinancialStageKit.toFlowComponent. The wallet step shares FinancialStageKit.initialized with
 * QueryProcessStatusCallback, so neither handler opens the page while that flag is true. A null
 * result does nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.api

import android.app.Activity
import android.os.SystemClock

import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.FsRedPointModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentSubmitModel

internal class ComponentQuerySuccess(
    private val activity: Activity,
    private val extraInfoJson: String?,
    private val processId: String,
    private val nodeId: String,
    private val redPointModel: FsRedPointModel?,
    private val financeFloating: Boolean,
) : Function1<ComponentSubmitModel?, Unit> {
    override operator fun invoke(componentSubmitModel: ComponentSubmitModel?) {
        if (componentSubmitModel != null) {
            // Example: backToWalletPage true with financeFloating null still qualifies, because
            // only an explicit true floating flag skips the wallet step.
            if (componentSubmitModel.backToWalletPage == true && componentSubmitModel.financeFloating != true) {
                val fSConfig = FinancialStageKit.config
                val iFsMyWalletPageTask = fSConfig.networkTask
                // Navigation happens only when no usable networkTask is configured and the
                // initialized flag is still false; setting the flag afterward blocks repeats.
                if ((iFsMyWalletPageTask == null || !iFsMyWalletPageTask.isAvailable()) && !FinancialStageKit.initialized) {
                    ARouter.getInstance()
                        .build("/account/MyWalletPage")
                        .withBoolean("isFirstNotRequest", true)
                        .withLong("routerStartTime", SystemClock.elapsedRealtime())
                        .navigation(activity)
                    FinancialStageKit.initialized = true
                }
            }
            // A null parse result is replaced by an empty model, so the merge below always gets a
            // JSON string.
            var fromFinanceExtraInfoModel = FinanceExtraInfoHelper.parseFinanceExtraInfoModel(extraInfoJson)
            if (fromFinanceExtraInfoModel == null) {
                fromFinanceExtraInfoModel = FinanceExtraInfoModel()
            }
            // floatTestCase is cleared before serialising, so it is not carried into the merged
            // extra info.
            fromFinanceExtraInfoModel.floatTestCase = null
            val finaExtraInfoJson = FinanceExtraInfoHelper.mergeExtraInfo(
                financeExtraStr = GsonHelper.toJson(fromFinanceExtraInfoModel),
                isFinanceFloating = componentSubmitModel.financeFloating,
                securityFeature = componentSubmitModel,
                financeInfo = FinanceExtraInfoHelper.getFinanceInfoMap(componentSubmitModel.financeInfo)
            )
            FinancialStageKit.toFlowComponent(
                activity,
                componentSubmitModel,
                processId,
                nodeId,
                redPointModel,
                finaExtraInfoJson,
                financeFloating
            )
        }
    }
}
