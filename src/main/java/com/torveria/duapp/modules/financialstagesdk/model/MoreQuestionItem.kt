/*
 * Describes one question entry: display text, an action type, a link and optional alert info.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class MoreQuestionItem(
    val text: String? = null,
    val actionType: String? = null,
    val url: String? = null,
    val alertInfo: AlertInfo? = null
)
