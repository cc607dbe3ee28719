package com.torveria.duapp.common.event

/**
 * An event a hawk page sends to native pages: its name space, name and JSON data.
 */
class DuHawkEvent(
    val nameSpace: String? = null,
    val eventName: String? = null,
    val eventData: String? = null,
) : SCEvent() {
    override fun toString(): String = "DuHawkEvent(nameSpace=$nameSpace, eventName=$eventName, eventData=$eventData)"
}
