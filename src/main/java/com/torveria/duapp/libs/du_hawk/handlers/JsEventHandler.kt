package com.torveria.duapp.libs.du_hawk.handlers

import org.json.JSONObject

/** Receives the events that a hawk page's JavaScript sends (JSEventHandlerRegistry hands each on). */
interface JsEventHandler {
    fun onJsEvent(event: JSONObject)
}
