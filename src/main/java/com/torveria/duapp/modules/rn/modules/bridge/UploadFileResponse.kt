/*
 * Upload success handler built the same way as the plain request response: body, status code and
 * optional headers go into one map passed to the callback.
 */
package com.torveria.duapp.modules.rn.modules.bridge

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.ReactUtils
import retrofit2.Response

internal class UploadFileResponse(
    private val callback: Callback,
) : (Response<*>) -> Unit {

    override fun invoke(t: Response<*>) {
        val result = Arguments.createMap()
        // The body must be a String or null, or this cast throws.
        result.putString("data", t.body() as String?)
        result.putInt("statusCode", t.code())
        t.headers()?.let {
            result.putMap("header", ReactUtils.headersToMap(it))
        }
        // Verbose logging runs only when the preload flag is set.
        if (MiniApi.config.preload) {
            MiniLog.verbose("BaseMiniBridge", "uploadFile ${result.toHashMap()}")
        }
        callback.invoke(null, result)
    }
}
