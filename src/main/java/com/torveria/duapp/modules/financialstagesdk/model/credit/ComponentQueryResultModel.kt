/*
 * Holds a component query's identifiers, status and url.
 */
package com.torveria.duapp.modules.financialstagesdk.model.credit

data class ComponentQueryResultModel(
    val processId: String? = null,
    val component: String? = null,
    val nodeId: String? = null,
    val creditNo: String? = null,
    val status: String?,
    val url: String? = null,
    val financeFloating: Boolean? = false
)
