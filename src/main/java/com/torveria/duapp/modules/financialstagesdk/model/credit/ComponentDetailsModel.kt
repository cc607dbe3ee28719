/*
 * Holds a credit component's process, node and credit identifiers, node data and finance info;
 * every field defaults to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model.credit

data class ComponentDetailsModel(
    val processId: String? = null,
    val component: String? = null,
    val nodeId: String? = null,
    val creditNo: String? = null,
    val nodeData: ComponentDetailsNodeDataModel? = null,
    val financeInfo: String? = null
)
