/*
 * SCEvent subclass carrying the real-name verification mode, defaulting to 0.
 */
package com.torveria.model.event

import com.torveria.duapp.common.event.SCEvent

data class RealNameSuccessEvent(
    /**
     * 实名认证模式
     */
    val mode : Int = 0
) : SCEvent() {
    companion object
}
