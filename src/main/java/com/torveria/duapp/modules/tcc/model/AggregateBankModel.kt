/*
 * Same fields as the account model; only content can be reassigned.
 */
package com.torveria.duapp.modules.tcc.model

data class AggregateBankModel(
    val title: String? = null,
    var content: String? = null,
    val editable: Boolean = true,
    val hint: String? = null
)
