package com.torveria.duapp.libs.web.jockeyjs

import android.os.Handler
import android.util.SparseArray
import app.log2.AppLogger
import com.alibaba.fastjson.JSON
import java.net.URI
import java.util.HashMap
import java.util.Vector

/**
 * The native end of the Jockey JS bridge. The page sends a message by loading
 * jockey://<event|callback>/<id>?<json {"id", "type", "payload"}>; an event goes to the handler
 * added under its type, whose answer is sent back by Jockey.triggerCallback(id, result). JockeyRouter
 * (the subclass) sends native events to the page.
 */
open class JockeyBridgeClient {

    /** Router entries by event name. */
    lateinit var handlers: HashMap<String, JockeyHandler>

    /** Callbacks waiting for the page to answer a native event, by sequence id. */
    lateinit var requestCallbacks: SparseArray<JockeyJsCallbacks.JockeyCallback>

    /** Events that arrived before their handler while the client was not ready. */
    lateinit var pendingMessages: Vector<PendingJockeyEvent>

    lateinit var mainHandler: Handler

    /** The client the web view is given; it takes jockey:// loads and passes the rest on. */
    lateinit var delegatingClient: JockeyWebViewClient

    /** Where replies go when the message does not come through a view that is a bridge. */
    @JvmField
    var bridge: IJockeyBridge? = null

    /** True once the owner has added all its handlers; unknown events are then answered empty. */
    @JvmField
    var ready = false

    /** Set by the owner; a failure in processing a jockey URL is reported only when it is set. */
    @JvmField
    var errorListener: JockeyInstallHandler? = null

    fun addHandler(name: String, handler: JockeyHandler) {
        handlers[name] = handler
        // Replays the events of this name that came before it.
        val waiting = pendingMessages.filter { it.type == name }
        pendingMessages.removeAll(waiting)
        waiting.forEach { handleEvent(it.bridge, it.type, it.id, it.payload) }
    }

    /** Handles one jockey:// URI that the page loaded. */
    fun processUri(viewBridge: IJockeyBridge?, uri: URI) {
        val target = viewBridge ?: bridge
        val envelope = JSON.parseObject(uri.query) ?: return
        val id = envelope.getIntValue("id")
        when (uri.host) {
            "event" -> {
                val type = envelope.getString("type") ?: return
                handleEvent(target, type, id, envelope.getJSONObject("payload"))
            }
            "callback" -> {
                val callback = requestCallbacks.get(id)
                requestCallbacks.remove(id)
                callback?.onResult(envelope.getJSONObject("payload"))
            }
            else -> AppLogger.tag("jockeyTag").d("unknown jockey message " + uri.host)
        }
    }

    private fun handleEvent(target: IJockeyBridge?, type: String, id: Int, payload: Map<*, *>?) {
        val handler = handlers[type]
        when {
            handler != null -> handler.perform(JockeyEventCallback(type, id, this, target), payload)
            ready -> respond(target, id, null)
            else -> pendingMessages.add(PendingJockeyEvent(target, type, id, payload))
        }
    }

    /** Sends the result of event [id] back to the page, on the main thread. */
    fun respond(target: IJockeyBridge?, id: Int, result: Map<*, *>?) {
        val script = "javascript:Jockey.triggerCallback(\"$id\", ${JSON.toJSONString(result)})"
        mainHandler.post { (target ?: bridge)?.loadUrl(script) }
    }
}

class PendingJockeyEvent(
    val bridge: IJockeyBridge?,
    val type: String,
    val id: Int,
    val payload: Map<*, *>?
)
