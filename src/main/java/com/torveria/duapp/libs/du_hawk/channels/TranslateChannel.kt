/*
 * Serves the "translate" channel. A "translate" call reads its "texts" JSON array into a list of
 * strings in array order. Calls without that array, and unknown methods, are answered
 * notImplemented.
 */
package com.torveria.duapp.libs.du_hawk.channels

import action.AppLogBridge
import app.channel.AbstractReporter
import app.channel.BinaryMessenger
import app.channel.MethodCall
import app.channel.MethodChannel
import app.channel.MethodResultImpl
import com.torveria.duapp.hawk.runtime.HawkContext
import com.torveria.duapp.libs.annotation.HawkChannel
import org.json.JSONArray

@HawkChannel(name = "translate")
class TranslateChannel(val hawk: BinaryMessenger, runtime: HawkContext) :
    AbstractReporter(runtime) {

    // Native call Android
    init {
        MethodChannel(hawk, "translate").setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodResultImpl) {
        AppLogBridge.logDebug("HawkTranslate", "接收来自C++的消息")
        when (call.method) {
            "translate" -> {
                // The "texts" array is required; without it, the call is answered notImplemented.
                val arguments = call.getArgument<JSONArray>("texts")
                if (arguments == null) {
                    result.notImplemented()
                    return
                }
                //解析jsonArray
                val length = arguments.length()
                val beans = ArrayList<String>()
                for (i in 0 until length) {
                    // optString turns non-string entries into their string form, so each position
                    // in the array yields exactly one list element.
                    beans.add(arguments.optString(i))
                }
            }
            else -> {
                result.notImplemented()
            }
        }
    }
}
