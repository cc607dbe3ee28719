/*
 * Forwards native tracking calls from the "report" channel. "reportBpm" flattens the extras into a
 * string map for BM.hawk().report. "reportSensor" passes the extras with their raw values to
 * PeldalioAnalyzeFactory.trackEvent. The companion installs one ReportHost in EventTrackerHolder
 * at class initialization, so app code can report through the same BM.hawk() path.
 */
package com.torveria.duapp.libs.du_hawk.channels

import action.AppLogBridge
import action.EventTracker
import action.EventTrackerHolder
import app.channel.AbstractReporter
import app.channel.BinaryMessenger
import app.channel.MethodCall
import app.channel.MethodChannel
import app.channel.MethodResultImpl
import com.torveria.duapp.hawk.runtime.HawkContext
import com.torveria.duapp.libs.annotation.HawkChannel
import com.torveria.duapp.libs.bpm.BM
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory
import org.json.JSONException
import org.json.JSONObject

@HawkChannel(name = "report")
class ReportChannel(val hawk: BinaryMessenger, runtime: HawkContext) :
    AbstractReporter(runtime) {

    init {
        MethodChannel(hawk, "report").setMethodCallHandler(this)
    }

    @Throws(JSONException::class)
    override fun onMethodCall(call: MethodCall, result: MethodResultImpl) {
        AppLogBridge.logDebug("HawkReport", "接收来自C++的消息")
        when (call.method) {
            "reportBpm" -> {
                // A missing section becomes an empty string and missing extras become an empty
                // object, so the report is still sent.
                val section = call.getArgument<String>("section") ?: ""
                val extras = call.getArgument<JSONObject>("extras") ?: JSONObject()
                val map = mutableMapOf<String, String>()
                extras.let {
                    val iterator = it.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        // Each value is stringified, for example {"count":3,"ok":true} becomes
                        // count→"3" and ok→"true", and a nested object becomes its JSON text.
                        val value = it.get(key).toString()
                        map[key] = value
                    }
                }
                BM.hawk().report(section, map)
            }

            "reportSensor" -> {
                val eventName = call.getArgument<String>("eventName") ?: ""
                val extras = call.getArgument<JSONObject>("extras") ?: JSONObject()
                // Unlike reportBpm, values keep their JSON types, so numbers, booleans and nested
                // JSONObjects reach the tracker unchanged.
                val map = mutableMapOf<String, Any>()
                extras.let {
                    val iterator = it.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        val value = it.get(key)
                        map[key] = value
                    }
                }
                PeldalioAnalyzeFactory.trackEvent(eventName, map)
            }
        }
        // Both report methods, and any unknown method, end with this same reply.
        result.notImplemented()
    }

    companion object {

        /**
         * JvmField exposes the host as a plain static field to Java callers, with no getter.
         */
        @JvmField val reportHost = ReportHost()

        init {
            // This runs once when ReportChannel is initialized, replacing whatever tracker the
            // holder had.
            EventTrackerHolder.tracker = reportHost
        }

    }

    class ReportHost: EventTracker {
        override fun reportEvent(eventName: String, params: Map<String, String>) {
            BM.hawk().report(eventName, params)
        }
    }
}
