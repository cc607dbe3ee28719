package com.torveria.duapp.libs.web.jockeyjs

import com.torveria.duapp.libs.web.JockeyDispatcher

/**
 * One router entry: the router hands it each page event of the names it was added under.
 * Subclasses choose the thread in perform (DirectJockeyHandler runs inline,
 * ExecutorJockeyHandler on a worker); doPerform passes the event to the dispatcher's handlers.
 */
abstract class JockeyHandler(var dispatcher: JockeyDispatcher?) {

    /** Set when the owner is destroyed; a released handler passes nothing on. */
    var released = false

    abstract fun perform(callback: JockeyJsCallbacks.JockeyCallback?, params: Map<*, *>?)

    @Suppress("UNCHECKED_CAST")
    fun doPerform(callback: JockeyJsCallbacks.JockeyCallback?, params: Map<*, *>?) {
        if (released) return
        // The router's callbacks carry the event name, since one handler serves many names.
        val name = (callback as? JockeyEventCallback)?.type ?: return
        dispatcher?.dispatch(name, (params ?: HashMap<Any, Any>()) as Map<Any, Any>, callback)
    }
}

/** The answer to one page event: onResult sends the result back to the page's callback id. */
class JockeyEventCallback(
    val type: String,
    override val callbackId: Int,
    private val client: JockeyBridgeClient,
    private val bridge: IJockeyBridge?
) : JockeyJsCallbacks.JsbCallback {
    override fun onResult(result: Map<*, *>?) {
        client.respond(bridge, callbackId, result)
    }
}
