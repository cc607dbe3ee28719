/*
 * Success handler that packs a Retrofit response's body, status code and headers into a React map
 * and hands it to the JS callback.
 */
package com.torveria.duapp.modules.rn.modules.bridge

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.ReactUtils
import retrofit2.Response

internal class PureRequestResponse(
    private val callback: Callback,
) : (Response<*>) -> Unit {

    override fun invoke(t: Response<*>) {
        val result = Arguments.createMap()
        // The body is cast to String, so a non-string body throws ClassCastException here.
        result.putString("data", t.body() as String?)
        result.putInt("statusCode", t.code())
        // The header entry is added only when headers() is non-null.
        t.headers()?.let {
            result.putMap("header", ReactUtils.headersToMap(it))
        }
        // The whole result is logged only when the preload config flag is on.
        if (MiniApi.config.preload) {
            MiniLog.verbose("BaseMiniBridge", "pureRequest ${result.toHashMap()}")
        }
        callback.invoke(null, result)
    }
}
