/*
 * Sends Jockey events from native code to a page. trigger turns the params into JSON and formats a
 * javascript: call to Jockey.trigger with the event name and the current sequence id. It hands the
 * script to the bridge and logs a NativeCallH5 entry to the jockey_monitor section. It then
 * advances the id. The init block sets up the handler map, callback array, pending message list,
 * main handler and delegating web view client that the base class holds.
 */
package com.torveria.duapp.libs.web.jockeyjs

import android.os.Handler
import android.util.SparseArray
import app.log2.AppLogger
import com.alibaba.fastjson.JSON
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.web.JockeyDispatcher
import maps.MapBuilder2
import java.util.HashMap
import java.util.Vector

/**
 * Triggers Jockey events in the page through an [IJockeyBridge].
 */
class JockeyRouter : JockeyBridgeClient() {

    /**
     * Starts at 0 and goes up by one after every trigger call, even when no bridge is passed, so
     * successive events carry successive ids.
     */
    @JvmField
    var sequenceId = 0

    init {
        handlers = HashMap()
        requestCallbacks = SparseArray()
        pendingMessages = Vector()
        // The no-argument Handler constructor binds to the Looper of the constructing thread, so
        // the router has to be created on a thread that has one.
        mainHandler = Handler()
        delegatingClient = JockeyWebViewClient(this)
    }

    fun trigger(name: String, bridge: IJockeyBridge?, params: Any?) {
        val action =
            if (params != null) JSON.toJSON(params) else params

        val script = String.format(
            "javascript:Jockey.trigger(\"%s\", %d, %s)",
            name, sequenceId, action
        )

        if (JockeyDispatcher.logEnabled) {
            AppLogger.info("c", script)
        }

        if (bridge != null) {
            // Only prerequestResponse can go through evaluateJavascript, and only while the config
            // switch is on; every other event is sent with loadUrl.
            val enable = name == "prerequestResponse" && JockeyHelper.changeNewApiLazy.value
            if (enable) {
                bridge.evaluateJavascript(script, null)
            } else {
                bridge.loadUrl(script)
            }
        }

        val map: MutableMap<String?, String?> =
            MapBuilder2.of(
                "name", name,
                "type", "NativeCallH5"
            )
        map["params"] = action?.toString()
        val monitor = BM.app()
        monitor.sectionType.set("h5")
        monitor.logMap("jockey_monitor", map)

        sequenceId++
    }
}
