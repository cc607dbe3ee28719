/*
 * Holds a result flag that defaults to false, and an optional mobile string.
 */
package com.torveria.duapp.modules.tcc.model

data class AggregateJzbSaveModel(
    val result: Boolean = false,
    val mobile: String? = null,
)
