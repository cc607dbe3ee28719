/*
 * Returns JS-bridge request results to the page. A callback waits in pendingCallbacks, keyed by
 * its request, and is removed on the first response or failure, so each request is answered at
 * most once. Results reach the page either through the callback's onResult or, when
 * callbackBySelfEnabled holds and the callback is a JsbCallback, as a javascript: URL that the
 * listener WebView loads on the main thread.
 */
package com.torveria.duapp.modules.web.jsbrequest

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SerializerFeature
import com.torveria.duapp.libs.web.jockeyjs.JockeyJsCallbacks.JockeyCallback
import com.torveria.duapp.libs.web.jockeyjs.JockeyJsCallbacks.JsbCallback
import java.util.concurrent.ConcurrentHashMap
import webview.LegacyWebView

class JsBridgeResponder {

    @JvmField var enabled: Boolean = false
    @JvmField var listener: LegacyWebView? = null
    /**
     * Entries must be added before the response arrives; if no entry exists, handleResponse and
     * handleRequestFailure do nothing.
     */
    @JvmField val pendingCallbacks: ConcurrentHashMap<JsBridgeRequest, JockeyCallback> = ConcurrentHashMap()
    val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        @JvmStatic
        fun handleRequestFailure(target: JsBridgeResponder, request: JsBridgeRequest, throwable: Throwable) {
            // Failures always use code 610 with the throwable's text and are also reported as
            // "jockey_jsbRequest_fail".
            target.pendingCallbacks.remove(request)?.let {
                target.sendErrorResponse(it, 610, throwable.toString())
                val params = mutableMapOf<String, Any?>("errorCode" to 610.toString(), "errorMessage" to throwable.toString())
                JsBridgeRequestManager.reportRequestEvent("jockey_jsbRequest_fail", request, params)
            }
        }
    }

    fun sendErrorResponse(
        callback: JockeyCallback?,
        errorCode: Int,
        errorMessage: String?,
    ) {
        val resInfo = hashMapOf(
            "errorCode" to errorCode,
            "errorMessage" to errorMessage,
            "startSendBridgeTimestamp" to System.currentTimeMillis()
        )

        val resData = resInfo["resData"]

        // A null callback discards the error.
        callback ?: return
        callback.onResult(resInfo)
    }

    /**
     * 处理请求响应并回传给h5
     */
    fun handleResponse(request: JsBridgeRequest, resCode: Int, resResult: String?) {
        val callback = pendingCallbacks.remove(request) ?: return
        var resInfo = hashMapOf<String, Any?>().apply {
            // errorCode starts as the HTTP status, for example 404, which has no resData because
            // the manager passes null.
            put("errorCode", resCode)
        }
        // The direct-JS path needs both the remote flag and a JsbCallback; every other callback
        // uses onResult.
        val satisfyCallbackBizStrategy = JsBridgeRequestManager.callbackBySelfEnabled && (callback is JsbCallback)
        resInfo = resInfo.also {
            if (resResult != null) {
                try {
                    if (satisfyCallbackBizStrategy) {
                        val callbackId = (callback as JsbCallback).callbackId
                        // Every "%" becomes "%25" before parsing, on both paths, so a payload
                        // value "50%" arrives as "50%25".
                        it["resData"] = JSON.parseObject(resResult.replace("%", "%25"))
                        val jsonString = JSON.toJSONString(it, SerializerFeature.WriteMapNullValue)
                        // resInfo is serialized with errorCode, parsed resData and nulls kept,
                        // then resData is replaced by, for example,
                        // javascript:Jockey.triggerCallback("7",{...}); the timestamps added
                        // afterwards are not in that JSON.
                        it["resData"] = String.format("javascript:Jockey.triggerCallback(\"%d\",%s)", callbackId, jsonString)
                    } else {
                        it["resData"] = JSON.parseObject(resResult.replace("%", "%25"))
                    }
                } catch (e: Throwable) {
                    // A parse failure sets code 610 and leaves resData unset, so even a
                    // JsbCallback falls back to onResult.
                    it["errorCode"] = 610
                    it["errorMessage"] = e.toString()
                }
            }
            it["startSendBridgeTimestamp"] = System.currentTimeMillis()
            it["startReqTimestamp"] = request.retries
        }
        val resData = resInfo["resData"]

        if ((satisfyCallbackBizStrategy) && resData is String) {
            // 根据strategy处理biz业务直接调用js函数响应
            mainHandler.post {
                resData.let {
                    listener?.loadUrl(it)
                }
            }
        } else {
            // 通过回调回传结果到h5
            callback.onResult(resInfo)
        }
    }
}
