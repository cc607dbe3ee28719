/*
 * Pairs an optional section title with an optional list of ChannelItemInfo entries.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repayassistant

data class AutoDeductionSectionInfo(
    val title: String? = null,
    val channels: List<ChannelItemInfo>? = null
)
