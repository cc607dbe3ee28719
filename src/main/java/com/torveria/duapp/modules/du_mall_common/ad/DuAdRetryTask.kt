/*
 * Sends one stored ad-charging request again, with retries, and turns the outcome into an
 * AdTaskResult for AdProtectManager. execute calls report up to three times, reports statuses
 * through AdBpmReporter, and classifies a final failure by its error code. report maps the
 * facade's ApiResult to an AdReportResult and logs server errors through SearchErrorReporter.
 */
package com.torveria.duapp.modules.du_mall_common.ad

import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_common.ad.model.AdFailedTaskModel
import com.torveria.duapp.modules.du_mall_common.ad.model.DuAdBpmStatus
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.CommonProductFacade
import kotlinx.coroutines.delay
import search.errors.SearchErrorReporter

/**
 * 广告重试任务
 */
class DuAdRetryTask(val model: AdFailedTaskModel) {
    /**
     * 执行任务
     */
    suspend fun execute(): AdTaskResult {
        // 上报一次
        val firstResult = report(model)

        if (firstResult.isSuccess) {
            // 上报成功
            AdProtectManager.log("上报成功", model)
            AdBpmReporter.reportRetryStatus(DuAdBpmStatus.SUCCESS, model)

            // Both flags true lets tryStart remove the task and move on to the next one.
            return AdTaskResult(true, true)
        }

        var lastResult = firstResult
        // With 2 retries, a task that always fails makes three requests: the first, an immediate
        // retry, then after a 5 s wait a last retry with no wait after it.
        val maxCount = 2 // 重试次数，不含第一次上报

        for (i in 0 until maxCount) {
            // 是否最后一次重试
            val isLastTry = (i == maxCount - 1)

            AdProtectManager.log("""进行第 ${i + 1} 次重试""", model)

            // 重试
            val nowResult = report(model)
            lastResult = nowResult

            // 重试成功，跳出循环
            if (nowResult.isSuccess) {
                break
            }

            // 重试失败
            if (!isLastTry) {
                // 不是last的话，等待5s钟
                AdProtectManager.log("wait 5000 ms...", model)
                delay(5000)
                // Reported only between retries, so at most once per execute.
                AdBpmReporter.reportRetryStatus(DuAdBpmStatus.REQUESTFAILEDANDRETURY, model)
            }
        }

        if (lastResult.isSuccess) {
            // 重试成功
            AdProtectManager.log("上报成功", model)
            AdBpmReporter.reportRetryStatus(DuAdBpmStatus.SUCCESS, model)
            return AdTaskResult(true, true)
        } else {
            // 重试彻底失败，但是是网络原因
            if (lastResult.errorCode == -100) {
                AdProtectManager.log("彻底失败，是网络原因, $lastResult", model)
                return AdTaskResult(false, false)
            } else {
                // 彻底上报失败，从队列内删除，不再重试
                AdProtectManager.log("彻底失败, 并且是非网络原因, $lastResult, 从队列内删除任务", model)
                AdBpmReporter.reportRetryStatus(DuAdBpmStatus.REQUESTFAILED, model)
                return AdTaskResult(false, true)
            }
        }
    }

    /**
     * 上报
     */
    suspend fun report(model: AdFailedTaskModel): AdReportResult {
        // 上报
        return when (val result = CommonProductFacade.requestAdCharging(model)) {
            is ApiResult.Success<*> -> AdReportResult(true)
            is ApiResult.ErrorResult -> {
                // The error body is parsed as a BaseResponse; when it does not parse, the reporter
                // falls back to the ApiResult's own code and msg.
                val responseBody = GsonHelper.fromJson(
                    result.errorInfo?.error ?: "",
                    BaseResponse::class.java,
                    "GsonHelper_fromJson"
                )
                if (responseBody == null) {
                    SearchErrorReporter.reportSearchError(
                        "${result.code}",
                        result.msg ?: "",
                        result.errorInfo?.traceId
                    )
                } else {
                    SearchErrorReporter.reportSearchError(
                        responseBody.status.toString(),
                        responseBody.msg ?: "",
                        result.errorInfo?.traceId
                    )
                }

                // A non-empty numeric error status wins, e.g. "-100" gives -100. An empty, missing or
                // non-numeric value falls back to result.code.
                val code = result.errorInfo?.status?.run {
                    if (length > 0) {
                        toIntOrNull() ?: result.code
                    } else {
                        result.code
                    }
                } ?: result.code

                // This code becomes the errorCode that execute checks against -100 after the last
                // try.
                AdReportResult(false, code, result.msg ?: "")
            }
            else -> AdReportResult(false)
        }
    }
}
