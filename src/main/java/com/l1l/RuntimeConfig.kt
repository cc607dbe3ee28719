/*
 * Tracing settings: rates, delay and debug flag start at zero or false, and two maps keyed by API
 * string hold trace settings and ordered lists of intercept rules.
 */
package com.l1l

import androidx.annotation.Keep

/**
 * Description:拦截隐私api设置
 */
@Keep
class RuntimeConfig {

    companion object {
    }

    var cacheValueEnableRate = 0F
    var enableRate = 0F
    var delayEnableTime = 0
    var logDebug = false
    var globalApiConfig: GlobalApiConfig = GlobalApiConfig()
    var apiTraceConfigs = HashMap<String, ApiTraceConfig>()
    var apiInterceptConfigs = HashMap<String, MutableList<ApiInterceptConfig>>()
}
