/*
 * Immutable holder for a button's title, link URL and arrow icon.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repayassistant

data class ManageBtnInfo(
    val title: String? = null,
    val linkUrl: String? = null,
    val arrowIconUrl: String? = null
)
