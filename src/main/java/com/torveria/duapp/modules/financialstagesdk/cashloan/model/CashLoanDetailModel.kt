/*
 * Pairs process, node and credit identifiers with node data holding a DslModel.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.model

data class CashLoanDetailModel(
    val processId: String? = null,
    val nodeId: String? = null,
    val creditNo: String? = null,
    val nodeData: CashLoanDetailNodeDataModel? = null,
)
