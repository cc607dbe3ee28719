package com.l1l

import androidx.annotation.Keep
import kotlin.random.Random

/**
 * One privacy api's report sampling: the share of its calls reported, and the share reported with
 * their call stack. An api with no entry of its own gets the global rates (TraceConfigManager).
 * Each check takes the larger of the api's rate and the global one, so the debug global config
 * (both 1.0) reports every call with its stack.
 */
@Keep
class ApiTraceConfig {
    var api: String = ""
    var reportSampleRate = 0F
    var reportCallStackRate = 0F

    fun canReport(global: GlobalApiConfig): Boolean =
        Random.nextFloat() < maxOf(reportSampleRate, global.reportSampleRate)

    fun shouldReportCallStack(global: GlobalApiConfig): Boolean =
        Random.nextFloat() < maxOf(reportCallStackRate, global.reportCallStackRate)
}
