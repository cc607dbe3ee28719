/*
 * Answers AB-experiment lookups sent from the native side over the "ab" method channel. The
 * constructor registers the instance as the channel's handler, and each call is resolved through
 * AbTestManager string lookups before the value is returned on the result object.
 */
package com.torveria.duapp.libs.du_hawk.channels

import action.AppLogBridge
import app.channel.AbstractReporter
import app.channel.BinaryMessenger
import app.channel.MethodCall
import app.channel.MethodChannel
import app.channel.MethodResultImpl
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.hawk.runtime.HawkContext
import com.torveria.duapp.libs.annotation.HawkChannel
import org.json.JSONArray

@HawkChannel(name = "ab")
class ABTestChannel(
    val messenger: BinaryMessenger,
    runtime: HawkContext
) : AbstractReporter(runtime) {
    val channelName: String
        get() = "ab"

    init {
        val abTestChannel = MethodChannel(messenger, channelName)
        abTestChannel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodResultImpl) {
        AppLogBridge.logDebug("HawkAB", "接收来自C++的消息")
        if (call.method == "getABValue") {
            // A missing key or default becomes an empty string, so the lookup still runs instead
            // of the call being rejected.
            val abValue = call.getArgument<String>("abKey") ?: ""
            val defaultValue = call.getArgument<String>("defaultValue") ?: ""
            result.success(AbTestManager.getStringValue(abValue, defaultValue))
        } else if (call.method == "getMultipleABValue") {
            // Here abKey must be a JSON array of keys rather than one string; if it is absent, the
            // call is answered with notImplemented.
            val abList = call.getArgument<JSONArray>("abKey")
            if (abList == null) {
                result.notImplemented()
                return
            }
            val size = abList.length()
            val abResultList = mutableListOf<String>()
            // The result list keeps the array's order, with one string per key, each looked up
            // with an empty default; for example, ["a","b"] yields a two-element list.
            for (i in 0 until size) {
                abResultList.add(
                    AbTestManager.getStringValue(abList.optString(i), "")
                )
            }
            result.success(abResultList)
        } else {
            result.notImplemented()
        }
    }

}
