package com.torveria.duapp.modules.financialstagesdk.utils

import androidx.appcompat.app.AppCompatActivity
import api.model.SimpleErrorMsg
import app.log2.AppLogger
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.model.ApplyProcessNodeEnum
import com.torveria.duapp.modules.financialstagesdk.model.AuthStatusEnum
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.ProcessStatusModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsInstallmentOpenDialog
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Handles the process-status reply: re-queries with flowSwitch set, preloads a floating page,
 * opens the installment dialog, or passes the status on to queryStage.
 */
class ProcessStatusHandler constructor(
    private val activity: AppCompatActivity,
    private val entrance: String?,
    private val bizScene: String?,
    private val extraInfo: String?,
    private val isCreditSwitch: Boolean,
    private val fqNum: Int?,
    private val bizOrderId: String?,
    private val onProcessSuccess: StatusChangeListener
) : DialogLoadingCallback<ProcessStatusModel>(activity, false) {

    /**
     * A null error or message shows an empty toast.
     */
    override fun onBzError(error: SimpleErrorMsg<ProcessStatusModel>?) {
        super.onBzError(error)
        ToastUtils.showToast(error?.msg ?: "")
    }

    override fun onSuccess(data: ProcessStatusModel?) {
        super.onSuccess(data)
        // Null data ends here, after the base class has run its own success handling.
        data ?: return
        // Only an explicit true takes this path; null or false falls through. A null parse result
        // falls back to an empty extra model.
        if (data.flowSwitch == true) {
            val extraModel = GsonHelper.fromJson(extraInfo, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")
                ?: FinanceExtraInfoModel()
            extraModel.flowSwitch = true
            val updatedJson = GsonHelper.toJson(extraModel)
            FinancialStageKit.queryProcessStatus(
                activity = activity,
                financeEntrance = entrance,
                extraInfoModelJsonStr = updatedJson
            )
            return
        }

        if (isCreditSwitch) {
            val floatingUrl = data.url
            // A floating reply without a URL returns before the exposure tracking below.
            if (floatingUrl.isNullOrEmpty()) {
                return
            }
            // config must be set before a reply arrives, since !! throws otherwise.
            val preloadTask = FinancialStageKit.config!!.preloadTask
            if (preloadTask != null) {
                var finalUrl = data.url ?: ""
                val floatingFlag = data.financeFloating
                val extraModel = GsonHelper.fromJson(extraInfo, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")
                    ?: FinanceExtraInfoModel()
                extraModel.isFinanceFloating = floatingFlag
                var fixParamsJsonStr = GsonHelper.toJson(extraModel)

                // Each parameter starts with "?" if the URL has none yet, else "&". Example: "h/p"
                // with entrance "a" becomes "h/p?finance_entrance=a", then fqNum 3 gives
                // "h/p?finance_entrance=a&fqNum=3".
                if (!entrance.isNullOrEmpty()) {
                    finalUrl = if (finalUrl.contains("?")) {
                        "$finalUrl&finance_entrance=$entrance"
                    } else {
                        "$finalUrl?finance_entrance=$entrance"
                    }
                }
                // Only the extra JSON can be URL-encoded. Entrance and orderNum are appended as
                // they are. Encoding happens only when the key resolves to "1"; the default "0" or
                // a missing configTask leaves it raw.
                if (fixParamsJsonStr.isNotEmpty()) {
                    // 由配置开关决定是否对扩展参数做 URL 编码
                    if (FinancialStageKit.config!!.configTask?.resolve(
                            "559_finance_url_encode",
                            "0"
                        ) == "1"
                    ) {
                        if (fixParamsJsonStr.isNotEmpty()) {
                            try {
                                fixParamsJsonStr =
                                    URLEncoder.encode(fixParamsJsonStr, StandardCharsets.UTF_8.name())
                            } catch (e: Exception) {
                                // If encoding fails, the unencoded JSON is appended.
                                AppLogger.error("exception\uff1a", e)
                            }
                        }
                    }
                    finalUrl = if (finalUrl.contains("?")) {
                        "$finalUrl&extraInfoModelJsonStr=$fixParamsJsonStr"
                    } else {
                        "$finalUrl?extraInfoModelJsonStr=$fixParamsJsonStr"
                    }
                }
                // 通用参数添加处理
                fqNum?.let {
                    // Parameter order is entrance, extra JSON, fqNum, orderNum, then the floating
                    // flag.
                    finalUrl = if (finalUrl.contains("?")) "$finalUrl&fqNum=$it" else "$finalUrl?fqNum=$it"
                }
                if (!bizOrderId.isNullOrEmpty()) {
                    finalUrl = if (finalUrl.contains("?")) {
                        "$finalUrl&orderNum=$bizOrderId"
                    } else {
                        "$finalUrl?orderNum=$bizOrderId"
                    }
                }
                finalUrl = finalUrl.appendQueryParam("isFinanceFloating", "true")

                preloadTask.sendEvent(activity, finalUrl, "")
            }

            // Exposure is tracked even when no preloadTask is configured.
            FinancialStageKit.config!!.sdkTask?.let {
                it.trackAsync(
                    "finance_app_exposure",
                    "400002",
                    "7340"
                )
            }
            // The dialog opens only when all three conditions hold. Any other non-floating reply
            // goes to queryStage.
            return
        } else if (data.status == AuthStatusEnum.INIT.status && data.processNode == ApplyProcessNodeEnum.AGREEMENT.processNode && data.isFloatPage()) {
            // 分期入口支付方式弹框
            val mark = data.financeFloating
            val extraModel = GsonHelper.fromJson(extraInfo, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")
                ?: FinanceExtraInfoModel()
            extraModel.isFinanceFloating = mark
            val updatedJson = GsonHelper.toJson(extraModel)
            val dialog = FsInstallmentOpenDialog.Factory.newInstance(
                entrance,
                bizScene,
                updatedJson
            )
            dialog.listener = onProcessSuccess
            dialog.show(activity.supportFragmentManager, null)
        } else {
            // financeFloating from the reply overrides any value already in the caller's extra
            // JSON.
            val status = data.status
            val processNode = data.processNode
            val url = data.url
            val riskVerifyItems = data.riskVerifyItems
            val financeFloating = data.financeFloating
            val extraModel = GsonHelper.fromJson(extraInfo, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")
                ?: FinanceExtraInfoModel()
            extraModel.isFinanceFloating = financeFloating
            val fixParamsJsonStr = GsonHelper.toJson(extraModel)
            FinancialStageKit.queryProcessStatus(
                token = status,
                code = processNode,
                authId = url,
                activity = activity,
                financeEntrance = entrance,
                extraInfoModelJsonStr = fixParamsJsonStr
            )
        }
    }

}
