/*
 * Immutable holder for one channel entry's text, icons, link and popup content.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repayassistant

/**
 * Every field may be null; enable defaults to false rather than null.
 */
data class ChannelItemInfo(
    val type: String? = null,
    val desc: String? = null,
    val iconUrl: String? = null,
    val arrowIconUrl: String? = null,
    val enable: Boolean? = false,
    val enableTitle: String? = null,
    val linkUrl: String? = null,
    val popTitle: String? = null,
    val popContent: String? = null
)
