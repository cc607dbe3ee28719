/*
 * Wraps one call to the privacy API named by api and reports it to TraceConfigManager's listener.
 * When tracing is enabled, run looks up intercept rules under the read lock, captures the call
 * stack only if rules exist, and takes the first rule whose stack matches. A hit goes through
 * interceptInvoke and is reported as intercepted; a miss runs originalInvoke and is reported as
 * not intercepted. Subclasses supply only the two invoke methods.
 */
package com.l1l

import androidx.annotation.Keep
import app.trace3.StackTraceSlicer
import app.trace3.TraceConfigManager
import kotlin.concurrent.withLock

/**
 * Description:隐私api代理接口
 */
@Keep
abstract class PrivacyApiProxyHandler<T : Any>(val api: String) {

    /**
     * The real API call, also used directly with no report when tracing is disabled.
     */
    abstract fun originalInvoke(): T

    /**
     * Produces the result for a call matched by interceptConfig.
     */
    abstract fun interceptInvoke(interceptConfig: ApiInterceptConfig): T

    fun run(): T {
        if (!TraceConfigManager.enabled) {
            return originalInvoke()
        }

        var hitConfig: ApiInterceptConfig? = null
        var hasInterceptConfig = false

        // A cheap existence check comes first, so the stack is sliced only when this API has
        // rules.
        TraceConfigManager.readLock.withLock {
            val interceptConfigs = TraceConfigManager.config.apiInterceptConfigs
            val interceptConfig = interceptConfigs[api]
            hasInterceptConfig = if (interceptConfig == null) {
                false
            } else {
                interceptConfig.isNotEmpty()
            }
        }
        if (hasInterceptConfig) {
            val stackTraceElements = StackTraceSlicer.sliceStackTrace(4)
            // The map is read again under a second lock hold and rechecked, since it can change
            // between the two holds.
            TraceConfigManager.readLock.withLock {
                val interceptConfigs = TraceConfigManager.config.apiInterceptConfigs
                interceptConfigs[api]?.let { interceptConfigs ->
                    if (interceptConfigs.isNotEmpty()) {
                        //反转堆栈后用于匹配
                        val stacks = stackTraceElements.map {
                            val method = it.className + "." + it.methodName + "()"
                            method
                        }.toList().reversed()
                        //取第一个与堆栈匹配的拦截配置
                        for (config in interceptConfigs) {
                            if (config.isMatchStack(stacks)) {
                                hitConfig = config
                                break
                            }
                        }
                    }
                }
            }
            // Copied to a local val because hitConfig is a var captured by the lambda, which
            // blocks a smart cast.
            val config = hitConfig
            if (config != null) {
                return doInterceptorInvoke(config, stackTraceElements)
            }
            return doOriginalInvoke()
        }
        return doOriginalInvoke()
    }

    private fun doInterceptorInvoke(
        interceptConfig: ApiInterceptConfig,
        stackTraceElements: Array<StackTraceElement>?
    ): T {
        // The result is computed before reporting, so a throwing interceptInvoke is never
        // reported.
        val result = interceptInvoke(interceptConfig)
        val traceConfig = TraceConfigManager.getApiTraceConfig(api)
        if (traceConfig != null && traceConfig.canReport(TraceConfigManager.config.globalApiConfig)) {
            val elements =
                if (!traceConfig.shouldReportCallStack(TraceConfigManager.config.globalApiConfig)) {
                    null
                } else if (stackTraceElements == null) {
                    StackTraceSlicer.sliceStackTrace(5)
                } else {
                    stackTraceElements
                }
            TraceConfigManager.listener.onTrace(
                api,
                true, elements
            )
        }
        return result
    }

    private fun doOriginalInvoke(): T {
        val traceConfig = TraceConfigManager.getApiTraceConfig(api)
        if (traceConfig != null && traceConfig.canReport(TraceConfigManager.config.globalApiConfig)) {
            val elements =
                if (traceConfig.shouldReportCallStack(TraceConfigManager.config.globalApiConfig)) {
                    StackTraceSlicer.sliceStackTrace(4)
                } else {
                    null
                }
            TraceConfigManager.listener.onTrace(
                api,
                false, elements
            )
        }
        // Unlike the intercepted path, the trace is sent before the real call runs.
        return originalInvoke()
    }
}
