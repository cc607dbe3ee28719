/*
 * Holds network-diagnosis settings, and every field has a default. It covers sampling rates, a
 * user whitelist, the diagnosis interval, per-host IP limits for own and third-party domains,
 * speed-test URLs, and DNS, ping, traceroute and HTTP timeouts. Because it is a data class, copy
 * can override single values and keep the rest at their defaults.
 */
package com.torveria.duapp.libs.networkdiagnose

import androidx.annotation.Keep

@Keep
data class Config(
    // 日志采样率设置
    val rangeV2: Float = 1f,
    // 上报采样率
    val reportSampling: Float = 1f,
    // 错误上报采样率
    val errReportSampling: Float = 0f,
    // 不完整数据采样率
    val reportIncomplete: Float = 1f,
    // 白名单用户id
    val whiteUserList: List<String> = listOf(),
    // 诊断间隔时间,单位：s
    val diagnoseInterval: Int = 30,
    // 自有域名内部测速ip最大个数
    val dewuMaxTestingIpPerHost: Int = 3,
    // 第三方域名内部测速ip最大个数
    val thirdMaxTestingIpPerHost: Int = 1,
    // 自有域名内部测速资源
    val dewuApiTestResource: List<String> = listOf(
        "https://app.vendor.example/api/v1/app/wireless-platform/app/hello"
    ),
    // 自有域名内部测cdn测速资源
    val dewuCdnTestResource: List<String> = listOf(
        "https://imagex-cdn.vendor.example/123.png",
        "https://cdn.vendorcdn.example/123.png"
    ),
    // 第三方域名测速资源
    val thirdHttpTestResource: ThirdHttpTestResource = ThirdHttpTestResource(),
    // DNS超时时间
    val dnsTimeOut: Long = 5,
    // Ping 超时时间
    val pingTime: Long = 10,
    // tracroute 超时时间
    val tracerouteTimeOut: Long = 30,
    // HTTP socket超时时间
    val httpSocketTimeOut: Long = 5,
    // Http 整个处理的超时时间
    val httpRequestTimeOut: Long = 15,
    // 始终触发tracert探测,默认false
    val alwaysTraceRoute: Boolean = false,
    // ping包数量,默认4个包
    val pingCount: Int = 4,
    // ping包测试间隔,默认200ms
    val pingIntervalMs: Long = 200,
    // 当ping耗时超过多少毫秒就直接触发traceRoute
    val traceRouteWhenPingCost: Long = 1000,
    // 模块采样率
    val moduleRanges: Map<String, Float> = mapOf(
        "FeedBack" to 1f,
        "BlankImgDetect" to 1f,
        "DuImage" to 1f,
        "NetworkDiagnosis" to 1f
    )
)
