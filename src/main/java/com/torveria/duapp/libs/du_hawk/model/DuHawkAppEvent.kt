/*
 * An SCEvent carrying one Hawk app call: target app, page, channel, method and payload. It is
 * global by default, and every other field defaults to empty.
 */
package com.torveria.duapp.libs.du_hawk.model

import com.torveria.duapp.common.event.SCEvent

class DuHawkAppEvent(
    val isGlobal: Boolean = true,
    val appKey: String = "",
    val pagePath: String = "",
    val channelName: String = "",
    val methodName: String = "",
    val eventData: Map<String, Any> = mutableMapOf()
) : SCEvent() {

}
