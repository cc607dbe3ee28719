/*
 * Target state for the smart entry: whether it is expanded, and its hint text.
 */
package com.torveria.duapp.libs.common_search.widget.smartentry

data class SmartEntryRenderState(
    val isExpanded: Boolean = false,
    val text: String = ""
)
