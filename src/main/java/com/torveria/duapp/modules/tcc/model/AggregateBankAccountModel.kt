/*
 * Holds title, hint and mutable content, all nullable; editable defaults true.
 */
package com.torveria.duapp.modules.tcc.model

data class AggregateBankAccountModel(
    val title: String? = null,
    var content: String? = null,
    val editable: Boolean = true,
    val hint: String? = null
)
