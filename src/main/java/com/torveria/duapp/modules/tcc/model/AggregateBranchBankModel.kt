/*
 * Like the bank model, plus a mutable visibility flag that starts false.
 */
package com.torveria.duapp.modules.tcc.model

data class AggregateBranchBankModel(
    val title: String? = null,
    var content: String? = null,
    val editable: Boolean = true,
    val hint: String? = null,
    var isVisible: Boolean = false
)
