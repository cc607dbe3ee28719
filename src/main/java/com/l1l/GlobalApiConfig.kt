/*
 * Holds two global sampling rates, both 0 by default, which PrivacyApiProxyHandler passes to each
 * ApiTraceConfig when deciding whether to report and whether to attach a stack.
 */
package com.l1l

import androidx.annotation.Keep

/**
 * Description: 全局api上报采样配置
 */
@Keep
class GlobalApiConfig {

    //回调给开发者是采样率
    var reportSampleRate = 0F

    //回调则带上堆栈数据的采样率
    var reportCallStackRate = 0F

    companion object {
        @JvmStatic
        val DEBUG_OBJ = GlobalApiConfig(1.0F, 1.0F)
    }

    constructor()

    constructor(reportSampleRate: Float, reportCallStackRate: Float) {
        this.reportSampleRate = reportSampleRate
        this.reportCallStackRate = reportCallStackRate
    }


}
