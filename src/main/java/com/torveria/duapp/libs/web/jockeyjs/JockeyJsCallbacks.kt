package com.torveria.duapp.libs.web.jockeyjs

/** The callbacks through which a Jockey JS-bridge request is answered. */
object JockeyJsCallbacks {

    /** Answers one request: result goes back to the page as the request's response. */
    fun interface JockeyCallback {
        fun onResult(result: Map<*, *>?)
    }

    /** A JockeyCallback for a request the page numbered; callbackId is its Jockey callback id. */
    interface JsbCallback : JockeyCallback {
        val callbackId: Int
    }
}
