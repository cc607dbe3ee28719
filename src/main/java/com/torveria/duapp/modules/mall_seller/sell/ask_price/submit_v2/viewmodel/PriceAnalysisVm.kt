/*
 * Runs one inline AI price analysis: it creates a backend analysis task, waits, then polls for the
 * result until entry text arrives, the backend reports a final status, or the retry limit is
 * reached. Each outcome is posted to priceAnalysisData as a UI state: state 1 carries the text,
 * and state 2 carries the configured fail text. Every exit path that is not a cancellation sends
 * exactly one terminal tracking event. Start and cancel use the same job tag.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.log2.AppLogger
import app.tracking2.AiAnalysisTerminalTracker
import app.tracking2.CancellationUtils
import com.torveria.duapp.modules.du_mall_common.api.unwrapResponse
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.BuyerAiAnalysisContentItem
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.BuyerAiAnalysisResultData
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.BuyerAiAnalysisStartData
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WantBuySubmitModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WbsPriceAiAnalysisParams
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WbsPriceAiAnalysisUiState

class PriceAnalysisVm(application: Application,     private val savedStateHandle: SavedStateHandle) : BaseViewModel<WantBuySubmitModel>(application)  {
    private val _priceAnalysisData = MutableLiveData<WbsPriceAiAnalysisUiState>()
    val priceAnalysisData: LiveData<WbsPriceAiAnalysisUiState> = _priceAnalysisData

    /**
     * This tag is passed to both launch and maybeCancelJob, so cancelInlinePriceAnalysis targets
     * the job that startInlinePriceAnalysis launched.
     */
    private val jobTag = "startInlinePriceAnalysis"

    fun cancelInlinePriceAnalysis() {
        maybeCancelJob(jobTag)
    }

    fun startInlinePriceAnalysis(
        params: WbsPriceAiAnalysisParams?,
    ) {
        // Null params are allowed here. The scene then falls back to submit_inline, and null is
        // passed on to the requests.
        launch(jobTag) {
            runInlinePriceAnalysis(params)
        }
    }

    private suspend fun runInlinePriceAnalysis(
        params: WbsPriceAiAnalysisParams?,
    ) {
        
        // elapsedRealtime is monotonic, so the durations sent to the tracker are not affected by
        // wall-clock changes.
        val startTime = SystemClock.elapsedRealtime()
        var sub = ""
        // For example, "AI_BUYER_DETAIL_SUBMIT" maps to detail_inline, while
        // "AI_BUYER_CONFIRM_SUBMIT", null or any other code maps to submit_inline.
        val bizScene = when (params?.bizSceneSubmitCode) {
            "AI_BUYER_DETAIL_SUBMIT" -> "detail_inline"
            "AI_BUYER_CONFIRM_SUBMIT" -> "submit_inline"
            else -> "submit_inline"
        }
        // This counts result requests, including the first one. It stays 0 for failures that
        // happen before polling starts.
        var retryTime = 0
        var taskId = ""
        val outerFailText = params?.buyerAiAnalysis?.aiAnalysisOuterFailText

        // Tracking 参数
        val abTestTag = params?.buyerAiAnalysis?.aiAnalysisAbTest
        val pageSource: String? = params?.pageSource  //来源页

        var startData: BuyerAiAnalysisStartData? = null
        //抛异常，终态埋点
        try {
            startData = SellerFacade.buyerAiAnalysis(params)?.unwrapResponse()
        } catch (e: Throwable) {
            // 协程被取消时，不算失败，不上报也不更新 UI
            if (CancellationUtils.isCancellation(e)) return
            printLog(" 创建分析任务失败 exception=${e.message}")
            sub = "create_task_exception"
            AiAnalysisTerminalTracker.track(bizScene,"fail",SystemClock.elapsedRealtime() - startTime,
                retryTime,sub, params?.skuId, params?.spuId,abTestTag,pageSource, null, 0)
            setFail(outerFailText)
            return
        }
        
        if (startData == null) {
            printLog(" 创建分析任务失败：响应为空")
            sub = "empty_start_response"
            AiAnalysisTerminalTracker.track(bizScene,"fail",SystemClock.elapsedRealtime() - startTime,
                retryTime,sub, params?.skuId, params?.spuId,abTestTag,pageSource, null, 0)
            setFail(outerFailText)
            return
        }

        taskId = startData.taskId ?: ""

        val pollingConfig = startData.pollingConfig
        // A blank taskId was already turned into "" above, so this check catches both a null and
        // an empty id.
        if (startData.taskId.isNullOrEmpty() || pollingConfig == null) {
            printLog(" taskId或轮询配置缺失 taskId=$taskId configNull=${pollingConfig == null}")
            sub = "missing_task_or_config"
            AiAnalysisTerminalTracker.track(bizScene,"fail",SystemClock.elapsedRealtime() - startTime,
                retryTime,sub, params?.skuId, params?.spuId,abTestTag,pageSource, null, 0)
            setFail(outerFailText)
            return
        }


        // A negative configured wait is clamped to zero instead of being passed to delay.
        kotlinx.coroutines.delay(pollingConfig.firstWaitMs.coerceAtLeast(0L))

        var attempt = 0
        // With maxRetries = 3, the polls run at attempt 0, 1 and 2. After the third poll, attempt
        // becomes 3 and the max_retries branch ends the run, so there are three requests and
        // retryTime is 3. With maxRetries = 0, exactly one request is made.
        while (attempt <= pollingConfig.maxRetries) {
            retryTime += 1
            var result: BuyerAiAnalysisResultData? = null

            try {
                // If the response unwraps to null, or a non-cancellation exception is caught,
                // result stays null. That attempt still counts toward the limit.
                val fetched = SellerFacade.buyerAiResult(params, taskId)?.unwrapResponse()
                result = fetched
            } catch (e: Throwable) {
                if (CancellationUtils.isCancellation(e)) return
                printLog(" 轮询请求异常 exception=${e.message}")
            }

            if (result != null) {
                // 优先判断是否已拿到可展示的 entryText
                val entry = extractEntryText(result.contents)
                // Entry text is checked before any status, so a result that carries displayable
                // text counts as success even if its status is failed.
                if (!entry.isNullOrEmpty()) {
                    _priceAnalysisData.postValue(WbsPriceAiAnalysisUiState(1, entry,null,result.extraMap))
                    AiAnalysisTerminalTracker.track(bizScene,"success",SystemClock.elapsedRealtime() - startTime,
                        retryTime,null, params?.skuId, params?.spuId,abTestTag,pageSource, null, 0)
                    return
                }
                if (result.isFailed()) {
                    printLog(" 分析失败 status=${result.status} message=${result.message}")
                    sub = "backend_failed"
                    AiAnalysisTerminalTracker.track(bizScene,"fail",SystemClock.elapsedRealtime() - startTime,
                        retryTime,sub, params?.skuId, params?.spuId,abTestTag,pageSource, null, 0)
                    setFail(outerFailText)
                    return
                }
                // A finished analysis with no usable entry text ends polling as a failure rather
                // than waiting for more.
                if (result.isSuccess()) {
                    printLog(" 分析完成，结束轮询")
                    sub = "success_but_no_entry_text"
                    AiAnalysisTerminalTracker.track(bizScene,"fail",SystemClock.elapsedRealtime() - startTime,
                        retryTime,sub, params?.skuId, params?.spuId,abTestTag,pageSource, null, 0)
                    setFail(outerFailText)
                    return
                }
            }

            // 进入下一轮等待：未达到最大重试次数才等待
            attempt++
            if (attempt >= pollingConfig.maxRetries) {
                printLog(" 达到最大轮询次数 maxRetries=${pollingConfig.maxRetries}")
                sub = "max_retries"
                AiAnalysisTerminalTracker.track(bizScene,"fail",SystemClock.elapsedRealtime() - startTime,
                    retryTime,sub, params?.skuId, params?.spuId,abTestTag,pageSource, null, 0)
                setFail(outerFailText)
                return
            }
            kotlinx.coroutines.delay(pollingConfig.subsequentWaitMs.coerceAtLeast(0L))
        }
        // This is reached only when maxRetries is negative, because then the loop body never runs
        // and retryTime stays 0.
        sub = "unknown"
        AiAnalysisTerminalTracker.track(bizScene,"fail",SystemClock.elapsedRealtime() - startTime,
            retryTime,sub, params?.skuId, params?.spuId,abTestTag,pageSource, null, 0)
        setFail(outerFailText)
    }

    /**
     * This returns the first non-blank text whose item has contentType 2 and whose tag is
     * "entryText". Blank matches are skipped. A null or empty list, or a list with no match, gives
     * null.
     */
    private fun extractEntryText(contents: List<BuyerAiAnalysisContentItem>?): String? {
        if (!contents.isNullOrEmpty()) {
            for (item in contents) {
                if (item.contentType == 2) {
                    val tag = item.textData?.tag
                    if (tag == "entryText") {
                        // 文本为空白时继续查找下一个 entryText
                        item.textData?.text?.takeIf { it.isNotBlank() }?.let { return it }
                    }
                }
            }
        }
        return null
    }

    private fun setFail(failedMsg: String?) {
        // postValue lets the polling coroutine publish the state off the main thread. failedMsg is
        // null when params carry no outer fail text.
        _priceAnalysisData.postValue(WbsPriceAiAnalysisUiState(2, null,failedMsg))
    }

    fun printLog(msg: String) {
        // The messages passed in already start with a space, so the class-name prefix needs no
        // separator of its own.
        val logMsg = "PriceAnalysisVm$msg"
        AppLogger.error(logMsg)
    }
}
