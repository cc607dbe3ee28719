/*
 * Failure handler used as a plain function: logs the throwable with the request url, then reports
 * the failure to the JS callback.
 */
package com.torveria.duapp.modules.rn.modules.bridge

import com.facebook.react.bridge.Callback
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.ReactUtils

internal class PureRequestError(
    private val url: String,
    private val callback: Callback
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        MiniLog.errorWithThrowable("BaseMiniBridge", "request url:$url", t)
        // Status 400 is sent for every throwable, and the message passed along may be null.
        ReactUtils.invokeResult(400, t.message, callback)
    }
}
