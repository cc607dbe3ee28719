/*
 * Immutable pair of an event name and an optional JSON payload, with data-class equality.
 */
package com.torveria.duapp.libs.du_hawk.channels

import org.json.JSONObject

data class IdentifyHawkEvent(
    val eventName: String,
    val eventData: JSONObject?
)
