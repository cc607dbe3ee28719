/*
 * Lets native code start an HTTP request through a shared task starter and reports the outcome
 * back to native code under the same request id, which is the only link between the request and
 * its answer.
 */
package com.torveria.duapp.hawk.jni

import androidx.annotation.Keep
import action.AppLogBridge
import action.HttpTaskHolder
import org.json.JSONException

@Keep
class HawkApiNet {
    companion object {
        @JvmStatic
        external fun requestCompleted(requestId: Int, httpCode: Int, errorInfo: String, data: String)

        @Throws(JSONException::class)
        @JvmStatic
        fun startRequest(method: String, apiId: String, body: String, requestId: Int) {
            // With no starter registered nothing runs, and native code never gets a completion for
            // this id.
            HttpTaskHolder.starter?.startHttpTask(
                method,
                apiId,
                body,
                {
                    AppLogBridge.logDebug("HawkApiNet", "onStart $requestId")
                },
                {
                    AppLogBridge.logDebug("HawkApiNet", "onFinish $requestId")
                },
                {
                    // Success is reported with HTTP code 0, the fixed text onSuccess and the
                    // response body.
                    requestCompleted(requestId, 0, "onSuccess", it)
                },
                { httpCode, errorInfo, data ->
                    requestCompleted(requestId, httpCode, errorInfo, data)
                }
            )
        }
    }
}
