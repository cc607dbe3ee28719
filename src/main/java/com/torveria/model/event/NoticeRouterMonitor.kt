/*
 * Data pairing a router string with an open flag, true by default.
 */
package com.torveria.model.event

data class NoticeRouterMonitor (
    val router: String = "",
    val isOpen: Boolean = true
)
