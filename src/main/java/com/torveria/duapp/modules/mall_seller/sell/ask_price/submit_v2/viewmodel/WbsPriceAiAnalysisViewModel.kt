/*
 * Runs a two-step price-analysis request and exposes its progress as UI state. runAnalysis first
 * creates a task through SellerFacade, waits, then polls for results and merges text fragments
 * across polls so the view can show partial content before the task finishes. Every ending that is
 * not a cancellation updates uiState and hideLoadingLiveData and sends one terminal tracking event
 * through reportSuccess or reportFail. startAnalysis is the entry point and reads the params fresh
 * from the saved state on each call.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.log2.AppLogger
import app.tracking2.AiAnalysisTerminalTracker
import app.tracking2.CancellationUtils
import com.torveria.duapp.modules.du_mall_common.api.unwrapResponse
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.utils.vm.AbsViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.BuyerAiAnalysisContentItem
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.BuyerAiAnalysisResultData
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.BuyerAiAnalysisStartData
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WbsPriceAiAnalysisParams
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WbsPriceAiAnalysisUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * savedStateHandle supplies the serialized params that dialogParams, errorMsg and each analysis
 * run read.
 */
class WbsPriceAiAnalysisViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
) : AbsViewModel(application) {

    // Status values: 0 = loading, 1 = success, 2 = failed
    private val _uiState = MutableStateFlow(
        WbsPriceAiAnalysisUiState(status = 0)
    )

    val uiState: StateFlow<WbsPriceAiAnalysisUiState> = _uiState.asStateFlow()

    /**
     * Only ever set to true, either when content first appears or when the run ends in a shown
     * result or error.
     */
    var hideLoadingLiveData = MutableLiveData<Boolean>()

    /**
     * Read once at construction through the dialogParams getter; the server-provided text wins and
     * the string resource is used only when that chain yields null.
     */
    private val errorMsg: String = dialogParams?.buyerAiAnalysis?.failedBgPatternText
        ?: getStringRes(2131757536)

    private fun initialUiState(): WbsPriceAiAnalysisUiState {
        return WbsPriceAiAnalysisUiState(
            status = 0,
            contentText = null,
            failedMessage = null
        )
    }


    /**
     * Failure state always carries errorMsg and never content, so text already shown from earlier
     * polls is cleared.
     */
    private fun applyErrorUi() {
        printLog(" 设置失败状态 failedMessage=$errorMsg")
        hideLoadingLiveData.value = true
        _uiState.value = WbsPriceAiAnalysisUiState(
            status = 2,
            contentText = null,
            failedMessage = errorMsg
        )
    }


    /**
     * Keeps only items with contentType 2, skips the tag entryText, ignores blank text, and keeps
     * the first text seen for a repeated tag. For example, items tagged a with text x, a with text
     * y, and b with blank text give the map {a=x}. The linked map keeps the first-seen order,
     * which later becomes the line order of the displayed text.
     */
    private fun parseContentItemToTagTextMap(contents: List<BuyerAiAnalysisContentItem>?): Map<String, String> {
        if (contents.isNullOrEmpty()) return emptyMap()
        val result = linkedMapOf<String, String>()
        contents.forEach { item ->
            if (item.contentType != 2) return@forEach
            val tag = item.textData?.tag ?: return@forEach
            if (tag == "entryText") return@forEach
            val text = item.textData?.text ?: return@forEach
            if (text.isNotBlank() && !result.containsKey(tag)) {
                result[tag] = text
            }
        }
        return result
    }

    /**
     * Cancellation, whether while creating the task or while polling, returns at once without a UI
     * change or a tracking event. Every other exit reports exactly once. accumulatedRequestCount
     * counts only poll requests, so failures before polling report 0.
     */
    private suspend fun runAnalysis(params: WbsPriceAiAnalysisParams?) {
        val startElapsedMs = SystemClock.elapsedRealtime()
        val entrySource = "dialog"
        val abTest = params?.buyerAiAnalysis?.aiAnalysisAbTest
        val pageSource = params?.pageSource
        var accumulatedRequestCount = 0
        // Resets to loading with no content, so a repeated run does not show text left over from a
        // previous run.
        _uiState.value = initialUiState()
        val startData: BuyerAiAnalysisStartData? = try {
            SellerFacade.buyerAiAnalysis(params)?.unwrapResponse()
        } catch (e: Throwable) {
            if (CancellationUtils.isCancellation(e)) return
            printLog(" 创建分析任务失败 exception=${e.message}")
            reportFail(
                entrySource,
                startElapsedMs,
                accumulatedRequestCount,
                params,
                abTest,
                pageSource,
                "create_task_exception"
            )
            applyErrorUi()
            return
        }
        if (startData == null) {
            printLog(" 创建分析任务失败：响应为空")
            reportFail(
                entrySource,
                startElapsedMs,
                accumulatedRequestCount,
                params,
                abTest,
                pageSource,
                "empty_start_response"
            )
            applyErrorUi()
            return
        }
        val taskId = startData.taskId.orEmpty()
        val pollingConfig = startData.pollingConfig
        // An empty taskId and a null pollingConfig are treated the same way, and both stop the run
        // before any polling.
        if (taskId.isEmpty() || pollingConfig == null) {
            printLog(" taskId或轮询配置缺失 taskId=$taskId configNull=${pollingConfig == null}")
            reportFail(
                entrySource,
                startElapsedMs,
                accumulatedRequestCount,
                params,
                abTest,
                pageSource,
                "missing_task_or_config"
            )
            applyErrorUi()
            return
        }
        // Negative waits from the config are clamped to zero.
        delay(pollingConfig.firstWaitMs.coerceAtLeast(0L))
        // Lives across all polls. A tag's first text is never replaced by later polls, so the
        // display only grows.
        val accumulated = linkedMapOf<String, String>()
        var firstResultElapsedMs: Long? = null
        // Poll until the analysis succeeds, fails, or the retry budget runs out
        for (attempt in 0..pollingConfig.maxRetries) {
            accumulatedRequestCount++
            val resultData: BuyerAiAnalysisResultData? = try {
                SellerFacade.buyerAiResult(params, taskId)?.unwrapResponse()
            } catch (e: Throwable) {
                // Other poll exceptions become a null result, which skips straight to the
                // retry-limit check instead of failing the run.
                if (CancellationUtils.isCancellation(e)) return
                printLog(" 轮询请求异常 exception=${e.message}")
                null
            }
            if (resultData != null) {
                val newMap = parseContentItemToTagTextMap(resultData.contents)
                newMap.forEach { (tag, text) ->
                    if (!accumulated.containsKey(tag)) {
                        accumulated[tag] = text
                    }
                }
                // Values are joined by newline in first-seen tag order; for example, {a=x, b=z}
                // displays as two lines, x and z.
                val displayText = accumulated.values.joinToString(separator = "\n")
                // Set on the first poll that yields any text. It becomes the time-to-first-result
                // in reportSuccess, or stays null if no text ever arrived.
                if (displayText.isNotEmpty() && firstResultElapsedMs == null) {
                    firstResultElapsedMs = SystemClock.elapsedRealtime()
                }
                if (displayText.isNotEmpty()) {
                    hideLoadingLiveData.value = true
                    // A poll with text that is not yet finished keeps status 0 but carries the
                    // text, so partial results show while loading continues.
                    _uiState.value = if (resultData.isSuccess()) {
                        printLog(" 更新状态为SUCCESS 内容长度=${displayText.length}")
                        WbsPriceAiAnalysisUiState(
                            status = 1,
                            contentText = displayText,
                            failedMessage = null
                        )
                    } else {
                        printLog(" 更新状态为LOADING 内容长度=${displayText.length}")
                        WbsPriceAiAnalysisUiState(
                            status = 0,
                            contentText = displayText,
                            failedMessage = null
                        )
                    }
                }
                if (resultData.isSuccess()) {
                    printLog(" 分析完成，结束轮询")
                    // A finished task with no text still ends in status 1 with null content, so
                    // the loading state does not hang.
                    if (displayText.isEmpty()) {
                        hideLoadingLiveData.value = true
                        _uiState.value = WbsPriceAiAnalysisUiState(
                            status = 1,
                            contentText = null,
                            failedMessage = null
                        )
                    }
                    reportSuccess(
                        firstResultElapsedMs,
                        entrySource,
                        startElapsedMs,
                        accumulatedRequestCount,
                        params,
                        abTest,
                        pageSource
                    )
                    return
                }
                if (resultData.isFailed()) {
                    printLog(" 分析失败 status=${resultData.status} message=${resultData.message}")
                    reportFail(
                        entrySource,
                        startElapsedMs,
                        accumulatedRequestCount,
                        params,
                        abTest,
                        pageSource,
                        "backend_failed"
                    )
                    applyErrorUi()
                    return
                }
            }
            // This limit ends the loop before the range does. With maxRetries 3, polls happen at
            // attempts 0, 1 and 2, and the check 2 + 1 >= 3 fails the run, so at most three
            // requests are made. With maxRetries 0 or 1, the run fails after a single poll.
            if (attempt + 1 >= pollingConfig.maxRetries) {
                printLog(" 达到最大轮询次数 maxRetries=${pollingConfig.maxRetries}")
                reportFail(
                    entrySource,
                    startElapsedMs,
                    accumulatedRequestCount,
                    params,
                    abTest,
                    pageSource,
                    "max_retries"
                )
                applyErrorUi()
                return
            }
            delay(pollingConfig.subsequentWaitMs.coerceAtLeast(0L))
        }
        // Reached only when maxRetries is negative, because the range 0..maxRetries is then empty
        // and no poll is made.
        reportFail(
            entrySource,
            startElapsedMs,
            accumulatedRequestCount,
            params,
            abTest,
            pageSource,
            "unknown"
        )
        applyErrorUi()
    }


    /**
     * Total duration and time to first result are both measured from the same startElapsedMs on
     * the elapsed-realtime clock, so device clock changes do not affect them.
     */
    private fun reportSuccess(
        firstResultElapsedMs: Long?,
        entrySource: String,
        startElapsedMs: Long,
        requestCount: Int,
        params: WbsPriceAiAnalysisParams?,
        abTest: String?,
        pageSource: String?,
    ) {
        AiAnalysisTerminalTracker.track(
            entrySource,
            "success",
            SystemClock.elapsedRealtime() - startElapsedMs,
            requestCount,
            null,
            params?.skuId,
            params?.spuId,
            abTest,
            pageSource,
            firstResultElapsedMs?.minus(startElapsedMs),
            0
        )
    }

    /**
     * failReason is one of the fixed strings passed by runAnalysis, which lets tracking tell apart
     * task-creation, empty-response, config, backend and retry-limit failures.
     */
    private fun reportFail(
        entrySource: String,
        startElapsedMs: Long,
        requestCount: Int,
        params: WbsPriceAiAnalysisParams?,
        abTest: String?,
        pageSource: String?,
        failReason: String,
    ) {
        AiAnalysisTerminalTracker.track(
            entrySource,
            "fail",
            SystemClock.elapsedRealtime() - startElapsedMs,
            requestCount,
            failReason,
            params?.skuId,
            params?.spuId,
            abTest,
            pageSource,
            null,
            0
        )
    }
    /**
     * Has no backing field: each access decodes the params from savedStateHandle again.
     */
    val dialogParams: WbsPriceAiAnalysisParams?
        get() = loadArgFromUri(
            "params",
            WbsPriceAiAnalysisParams::class.java,
            savedStateHandle
        )

    /**
     * The class name is joined directly to msg, which is why the messages passed in begin with a
     * space.
     */
    fun printLog(msg: String) {
        AppLogger.error("WbsPriceAiAnalysisViewModel$msg")
    }

    fun startAnalysis() {
        // The coroutine runs under AbsViewModel's launch with this tag, and dialogParams is read
        // inside it when the run starts.
        launch("launch_tag_ai_analysis") {
            runAnalysis(dialogParams)
        }
    }
}
