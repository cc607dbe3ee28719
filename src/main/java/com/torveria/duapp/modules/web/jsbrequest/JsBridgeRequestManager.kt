/*
 * Runs HTTP requests that pages make through the JS bridge, using the app's OkHttp web client. Its
 * settings come from remote config once, when the object is first initialised. executeRequest
 * records a request in runningRequests and enqueues it. Each success, failure or synchronous error
 * then calls processNextRequest, which takes the next request from waitingRequests, so completed
 * requests drive the queue. Results and failures go to the request's JsBridgeResponder through
 * callbackRef, and when that yields nothing the result is dropped.
 */
package com.torveria.duapp.modules.web.jsbrequest

import com.torveria.duapp.libs.okhttp.events.extras
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.web.speedup.WebPreFetcher
import app.config2.ConfigCenter
import java.io.IOException
import java.util.concurrent.ConcurrentLinkedQueue
import app.log2.AppLogger
import api.model.RestClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * JsBridge 网络请求管理类
 */
object JsBridgeRequestManager {

    // 请求黑白名单设置
    @JvmField var whiteList: List<String> = emptyList()
    @JvmField var blackList: List<String> = emptyList()
    @JvmField var refererWhiteList: List<String> = emptyList()
    @JvmField var refererBlackList: List<String> = emptyList()

    // 是否由端上直接调用 js 回调（按远程配置比例灰度）
    val callbackBySelfEnabled by lazy {
        // Computed once, on first access: true when the configured share (default 1.0) exceeds the
        // random value from ConfigCenter.
        RemoteConfigHelper.getDouble(1.0, "hybrid", "callbackBySelfRange") > ConfigCenter.getConfig().random
    }

    // 是否走终端网络
    @JvmField var nativeNetworkEnabled: Boolean = false

    // 终端网络发起请求返回的负载大小支持
    @JvmField var maxPayloadSize: Int = 10240

    // 最大可同时发送的请求数量
    @JvmField var maxConcurrentRequests: Int = 6

    // 最大请求队列等待数
    @JvmField var maxWaitingRequests: Int = 20

    // 最大请求等待超时时间
    var waitingTimeout: Int = 60000

    /**
     * runningRequests holds requests between enqueue and their OkHttp callback; waitingRequests
     * holds requests not yet started.
     */
    @JvmField val runningRequests = ConcurrentLinkedQueue<JsBridgeRequest>()
    @JvmField val waitingRequests = ConcurrentLinkedQueue<JsBridgeRequest>()

    /**
     * 从远程配置读取开关、名单与限制
     */
    init {
        // All reads share one try, so a failure midway leaves that field and every later one at
        // its default.
        try {
            // Unlike callbackBySelfEnabled, the default share here is 0.0.
            nativeNetworkEnabled = RemoteConfigHelper.getDouble(0.0, "hybrid", "jsbRequestNativeNetwork") > ConfigCenter.getConfig().random
            // These casts are unchecked, so list elements are not verified to be Strings at this
            // point.
            whiteList = RemoteConfigHelper.getObject("hybrid", "jsbRequestWhiteList", List::class.java, emptyList<String>()) as List<String>
            blackList = RemoteConfigHelper.getObject("hybrid", "jsbRequestBlackList", List::class.java, emptyList<String>()) as List<String>
            refererWhiteList = RemoteConfigHelper.getObject("hybrid", "jsbRefererWhitelist", List::class.java, emptyList<String>()) as List<String>
            refererBlackList = RemoteConfigHelper.getObject("hybrid", "jsbRefererBlacklist", List::class.java, emptyList<String>()) as List<String>
            maxPayloadSize = RemoteConfigHelper.getInt(maxPayloadSize, "hybrid", "jsbConcurrentRequestMaxCount")
            maxConcurrentRequests = RemoteConfigHelper.getInt(maxConcurrentRequests, "hybrid", "jsbConcurrentRequestMaxCount")
            maxWaitingRequests = RemoteConfigHelper.getInt(maxWaitingRequests, "hybrid", "jsbWaitingQueueMaxCount")
            waitingTimeout = RemoteConfigHelper.getInt(waitingTimeout, "hybrid", "jsbRequestWaitingTimeout")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 处理下一个请求
     */
    fun processNextRequest() {
        // 取出等待队列中的下一个请求，排队超时则上报
        val nextReq = waitingRequests.poll()?.also {
            // With queuedAt 1000 and now 62000, the wait is 61000 ms, which exceeds the 60000
            // default and is reported; the request is still executed.
            val queueCostTime = System.currentTimeMillis() - it.queuedAt
            if (queueCostTime > waitingTimeout) {
                reportRequestEvent("jsbRequestQueueReqCostTime", it, mutableMapOf("costTime" to queueCostTime.toString()))
            }
        } ?: return
        try {
            executeRequest(nextReq)
        } catch (e: Throwable) {
            // A synchronous failure such as a bad URL is reported to the page, and the next
            // waiting request is tried recursively.
            nextReq.callbackRef.get()?.let { JsBridgeResponder.handleRequestFailure(it, nextReq, e) }
            processNextRequest()
        }
    }

    /**
     * 判断去掉 query 后的 url 是否匹配通配符规则
     */
    @JvmStatic
    fun matchesUrlPattern(url: String, pattern: String): Boolean {
        return try {
            val questionIndex = url.indexOf("?")
            val urlWithoutQuery = if (questionIndex != -1) {
                url.substring(0, questionIndex)
            } else {
                url
            }
            val regex = Regex(pattern.replace(".", "\\.").replace("*", ".*"))
            regex.matches(urlWithoutQuery)
        } catch (e: Throwable) {
            AppLogger.tag("JsBridgeRequestManager").wtf("isMatchedUrlByPattern fail", null, e)
            return false
        }
    }

    /**
     * 上报埋点
     */
    @JvmStatic
    fun reportRequestEvent(logEvent: String, jsbRequest: JsBridgeRequest, props: MutableMap<String, Any?>) {
        // These keys overwrite any caller entries of the same name, and every value is sent as a
        // string, with null sent as "null".
        props["h5Url"] = jsbRequest.pageUrl
        props["url"] = jsbRequest.requestUrl
        props["payload"] = jsbRequest.requestParams
        BM.app().report(logEvent, props.mapValues { it.value.toString() })
    }

    /**
     * 请求执行
     */
    @JvmStatic
    fun executeRequest(request: JsBridgeRequest) {
        // The retries field holds the execution start time, which the responder later returns as
        // startReqTimestamp.
        request.retries = System.currentTimeMillis()
        val okReqBuilder = okhttp3.Request.Builder()
        // Throws on an unparsable URL; processNextRequest catches this and reports it.
        val httpUrl = request.requestUrl.toHttpUrlOrNull() ?: throw RuntimeException("url parse failure")
        okReqBuilder.url(httpUrl)
        when (request.method) {
            "GET", "POST" -> {}
            else -> throw RuntimeException("not support method type")
        }
        val reqBody = when {
            // Only a POST sends a body, typed with WebPreFetcher's JSON media type; a GET never
            // sends one.
            request.method == "POST" && request.body != null -> request.body.toRequestBody(WebPreFetcher.JSON_MEDIA_TYPE)
            else -> null
        }
        okReqBuilder.method(request.method, reqBody)
        // When the request has its own header map, netSourceType is added to that same map.
        val headers = (request.headers ?: mutableMapOf()).apply {
            put("netSourceType", "1")
        }
        okReqBuilder.headers(headers.toHeaders())

        // 创建并保存请求call
        val reqCall = RestClient.getInstance().webClient.newCall(okReqBuilder.build())
        reqCall.extras().put("apmExt-netSourceType", "1")
        request.call = reqCall
        // The request is registered before enqueueing, so either callback can remove it.
        runningRequests += request

        reqCall.enqueue(object : Callback{
            override fun onFailure(call: Call, e: IOException) {
                runningRequests -= request
                request.callbackRef.get()?.let { JsBridgeResponder.handleRequestFailure(it, request, e) }
                processNextRequest()
            }

            override fun onResponse(call: Call, response: Response) {
                runningRequests -= request
                try {
                    val respCode = response.code
                    // A non-2xx response passes its status code with a null result, and the body
                    // is read only for success; the finally block always closes the response.
                    val respResult = if (response.isSuccessful.not()) null else response.body?.string()
                    request.callbackRef.get()?.handleResponse(request, respCode, respResult)
                } catch (e: Throwable) {
                    request.callbackRef.get()?.let { JsBridgeResponder.handleRequestFailure(it, request, e) }
                } finally {
                    response.close()
                }
                // Every completion starts the next waiting request, whether or not the response
                // was handled without error.
                processNextRequest()
            }
        })
    }
}
